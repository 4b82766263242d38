package com.norvolia.classes.jaipur.Model;

/**
 * The element type of SubjectsList's unused second list.
 */
public class SubjectModel1 {
}
