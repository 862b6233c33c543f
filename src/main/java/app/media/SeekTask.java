package app.media;

/**
 * Runnable tied to one PlaybackService; run has no work of its own.
 */
final class SeekTask implements Runnable {

  final PlaybackService host;

  SeekTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
  }
}
