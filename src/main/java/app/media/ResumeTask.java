package app.media;

/**
 * Runnable tied to one PlaybackService; run reads the host's listener each time.
 */
final class ResumeTask implements Runnable {

  final PlaybackService host;

  ResumeTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
    AudioSessionListener l = host.listener;
  }
}
