package com.norvolia.classes.jaipur.Model;

/**
 * The splash settings: the logo, project name and terms, under the same keys as in ConfigData.
 */
public class SplashData extends ConfigData {
}
