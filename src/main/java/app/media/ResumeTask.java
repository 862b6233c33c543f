package app.media;

/**
 * Runnable tied to one PlaybackService, posted at a resume; run has no work of its own.
 */
final class ResumeTask implements Runnable {

  final PlaybackService host;

  ResumeTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
  }
}
