package app.media;

final class PlaybackStateTask implements Runnable {

  final PlaybackService host;

  PlaybackStateTask(PlaybackService host) {
    this.host = host;
  }

  /**
   * Posted at each change of the host's state; run has no work of its own.
   */
  @Override
  public final void run() {
  }
}
