package app.media;

/**
 * Runnable tied to one PlaybackService, posted at a pause; run has no work of its own.
 */
final class PauseTask implements Runnable {

  final PlaybackService host;

  PauseTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
  }
}
