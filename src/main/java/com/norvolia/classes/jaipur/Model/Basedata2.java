package com.norvolia.classes.jaipur.Model;

import java.util.List;

/**
 * The response envelope of the video comment list.
 */
public class Basedata2 extends BaseResponse<List<Datum>> {
}
