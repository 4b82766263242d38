/*
 * Stand-in for the YouTube Android Player API (a renderer, not rebuilt here): why a player could
 * not be initialised.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
