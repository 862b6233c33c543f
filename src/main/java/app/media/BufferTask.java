package app.media;

/**
 * Runnable tied to one PlaybackService, posted at a buffering update; run has no work of its own.
 */
final class BufferTask implements Runnable {

  final PlaybackService host;

  BufferTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
  }
}
