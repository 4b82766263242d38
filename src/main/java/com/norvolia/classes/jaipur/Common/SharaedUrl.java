/*
 * Declares an empty class with no fields or methods.
 */
package com.norvolia.classes.jaipur.Common;

public class SharaedUrl {
}
