package app.media;

final class AudioSessionTask implements Runnable {

  final PlaybackService host;

  private final int index;

  AudioSessionTask(PlaybackService host, int index) {
    this.host = host;
    this.index = index;
  }

  @Override
  public final void run() {
    // The host listener must be set before this runs, or this call throws NullPointerException.
    host.listener.onAudioSessionId(host.player.getAudioSessionId());
  }
}
