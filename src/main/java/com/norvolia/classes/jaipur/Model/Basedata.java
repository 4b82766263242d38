package com.norvolia.classes.jaipur.Model;

/**
 * The response envelope whose data is the shared Data record.
 */
public class Basedata extends BaseResponse<Data> {
}
