/*
 * Holds one public, mutable retry limit that starts at four.
 */
package app.media;

public final class PlaybackConfig {

  public int maxRetries = 4;
}
