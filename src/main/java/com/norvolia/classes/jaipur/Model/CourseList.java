package com.norvolia.classes.jaipur.Model;

/**
 * An entry of Data.courseList; no screen reads its fields.
 */
public class CourseList {
}
