package com.norvolia.classes.jaipur.Model;

import java.util.List;

/**
 * The response envelope of the student question list.
 */
public class Basedata3 extends BaseResponse<List<VideochatModel>> {
}
