package app.media;

final class PlaybackStateTask implements Runnable {

  final PlaybackService host;

  PlaybackStateTask(PlaybackService host) {
    this.host = host;
  }

  /**
   * Reads label, state, buffer state and position from the host when run, not when constructed.
   */
  @Override
  public final void run() {
    AudioSessionListener l = host.listener;
    String label = host.label;
    int state = host.state;
    int bufferState = host.bufferState;
    long position = host.position;
  }
}
