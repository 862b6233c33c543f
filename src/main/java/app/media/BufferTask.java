package app.media;

/**
 * Runnable tied to one PlaybackService; run reads the host's listener each time.
 */
final class BufferTask implements Runnable {

  final PlaybackService host;

  BufferTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
    AudioSessionListener l = host.listener;
  }
}
