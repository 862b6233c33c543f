package app.media;

/**
 * Runnable tied to one PlaybackService, posted at the stream's end; run has no work of its own.
 */
final class StopTask implements Runnable {

  final PlaybackService host;

  StopTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
  }
}
