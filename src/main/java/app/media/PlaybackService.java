/*
 * Drives one MediaPlayer through the STATE_ codes. play() either resumes a paused player or builds
 * a new one in prepare(), and that player's asynchronous preparation ends in onPrepared, which
 * starts it. Every change of state goes through setState, which posts its task to the main-thread
 * handler, so the tasks run after the current call returns. The service is all four listeners of
 * each player it builds, and it passes buffering and completion events on to listener when
 * listener also implements those interfaces. retries is private and only ever incremented, so the
 * limit counts errors over the service's whole life.
 */
package app.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one stream with Android's MediaPlayer and runs this package's tasks, on the main thread, at
 * the events it meets: AudioSessionTask once prepared, BufferTask on buffering, PauseTask and
 * ResumeTask on pause and play, StopTask at the stream's end, PlaybackStateTask at each change of
 * state. After an error it prepares the stream again, up to config.maxRetries times.
 */
public final class PlaybackService implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

  public static final int STATE_IDLE = 0;
  public static final int STATE_PREPARING = 1;
  public static final int STATE_PLAYING = 2;
  public static final int STATE_PAUSED = 3;
  public static final int STATE_STOPPED = 4;
  public static final int STATE_ERROR = 5;

  final AudioSessionListener listener;
  final PlaybackConfig config = new PlaybackConfig();
  /**
   * Bound to the main looper, so posted tasks run on the UI thread whichever thread calls in.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  MediaPlayer player;
  String label;
  int state = STATE_IDLE;
  private int retries;

  public PlaybackService(AudioSessionListener listener) {
    this.listener = listener;
  }

  public void setSource(String url) {
    label = url;
  }

  /** Starts the stream, or resumes it after a pause. */
  public void play() {
    // Only a paused player resumes in place; from any other state, playing included, prepare()
    // builds a new player and the stream starts over.
    if (state == STATE_PAUSED) {
      player.start();
      handler.post(new ResumeTask(this));
      setState(STATE_PLAYING);
    } else {
      prepare();
    }
  }

  public void pause() {
    if (state == STATE_PLAYING) {
      player.pause();
      handler.post(new PauseTask(this));
      setState(STATE_PAUSED);
    }
  }

  /** Ends the stream and releases its player. */
  public void stop() {
    if (player != null) {
      player.release();
    }
    setState(STATE_STOPPED);
  }

  private void prepare() {
    // The old player is released before it is replaced.
    if (player != null) {
      player.release();
    }
    player = new MediaPlayer();
    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    player.setOnPreparedListener(this);
    player.setOnBufferingUpdateListener(this);
    player.setOnCompletionListener(this);
    player.setOnErrorListener(this);
    setState(STATE_PREPARING);
    try {
      player.setDataSource(label);
      player.prepareAsync();
    } catch (IOException e) {
      // A failure to open the source takes the same retry path as an error the player reports.
      onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
    }
  }

  private void setState(int newState) {
    state = newState;
    handler.post(new PlaybackStateTask(this));
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.start();
    setState(STATE_PLAYING);
    handler.post(new AudioSessionTask(this));
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {
    handler.post(new BufferTask(this));
    if (listener instanceof MediaPlayer.OnBufferingUpdateListener) {
      ((MediaPlayer.OnBufferingUpdateListener) listener).onBufferingUpdate(mp, percent);
    }
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    handler.post(new StopTask(this));
    setState(STATE_STOPPED);
    if (listener instanceof MediaPlayer.OnCompletionListener) {
      ((MediaPlayer.OnCompletionListener) listener).onCompletion(mp);
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Example with maxRetries 2: the first two errors re-prepare with retries at 1 and then 2, and
    // the third sets STATE_ERROR.
    if (retries < config.maxRetries) {
      retries++;
      prepare();
    } else {
      setState(STATE_ERROR);
    }
    // Returning true marks the error as handled, so MediaPlayer does not go on to call
    // onCompletion.
    return true;
  }
}
