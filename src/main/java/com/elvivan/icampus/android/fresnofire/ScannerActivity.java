/*
 * Plays an audio stream from a URL through PlaybackService, controlled by one play/stop button.
 * onCreate takes the channel from the EZA_CHANNEL extra, or else from a resource URL, and shows it
 * in urlField. The button's tag, "isPlaying" or "isPaused", decides whether a click starts a fresh
 * service or pauses the current one; onCompletion resets the tag and image. Pausing the activity
 * pauses playback, and destroying it stops playback.
 */
package com.elvivan.icampus.android.fresnofire;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.media.PlaybackService;

import greendroid.app.GDActivity;

public class ScannerActivity extends GDActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, View.OnClickListener, View.OnTouchListener {
	
	private PlaybackService playback;
	private ImageButton playButton;
	private String channelUrl;
	
	public EditText urlField;
	/**
	 * Mirrors the button tag; onPause reads it to decide whether to pause.
	 */
	private boolean playing = false;
	Visualizer visualizer;
	
	LinearLayout visualizerParent;
	VisualizerView visualizerView = null;
	private final Handler handler = new Handler();
	int count;
	
	/** Adds a 50dp high visualizer view to the parent layout once. */
	static void attachVisualizerView(ScannerActivity activity) {
		// Converts 50 dp to pixels: 100 px at a density of 2.0.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, activity.getResources().getDisplayMetrics());
		if (activity.visualizerView == null) {
			activity.visualizerView = new VisualizerView(activity);
			activity.visualizerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height));
			activity.visualizerParent.addView(activity.visualizerView);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.scanner);
	
		channelUrl = this.getString(R.string.kRadioScannerFeedURL);
		
		visualizerParent = (LinearLayout) this.findViewById(R.id.scanner_visualizerParent);
		playButton = (ImageButton) findViewById(R.id.ButtonTestPlayPause);
        playButton.setOnClickListener(this);

        urlField = (EditText) this.findViewById(R.id.EditTextSongURL);
        
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
        	// Extras present but without this key leave channelUrl null.
        	channelUrl = extras.getString("EZA_CHANNEL");
        } else {
        	channelUrl = this.getString(R.string.kRadioScannerFeedURL);
        }
        
        urlField.setText(channelUrl);
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int arg1) {
		
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		playButton.setImageResource(R.drawable.scanner_button_play);
		playButton.setTag("isPaused");
		
		visualizer.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ButtonTestPlayPause) {
			// Each start builds a new PlaybackService for the current channel and ends the one
			// before. Stop only pauses the existing one.
			if(playButton.getTag() != "isPlaying") {
				
				if(playback != null) {
					playback.stop();
				}
				ScannerStreamCallback streamResponse = new ScannerStreamCallback(this);
				playback = new PlaybackService(streamResponse);
				playback.setSource(channelUrl);
				playButton.setImageResource(R.drawable.scanner_button_stop);
				playButton.setTag("isPlaying");
				playback.play();
				playing = true;
			} else {
				// Pause keeps the service alive, so a later start or onDestroy can still stop it.
				playback.pause();
				playButton.setTag("isPaused");
				playButton.setImageResource(R.drawable.scanner_button_play);
				playing = false;
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if(playing) {
			// playing is true only after a start has set playback, so it is not null here.
			playback.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Ends the stream, playing or paused, when the screen goes.
		if(playback != null) {
			playback.stop();
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Returning false leaves the touch event for other handlers.
		return false;
	}
}
