/*
 * Shows a full-screen, portrait-only grid of drawable images and opens SingleActivity with the
 * tapped position, closing itself. A counter kept in the private file "cbFile" rises by one on
 * each tap, and a ChartBoost interstitial is shown in onCreate only when the counter reads exactly
 * 2. Pressing back first starts an Airpush smart wall ad, then shows an exit dialog built once in
 * onCreate whose rate, more and exit buttons lead to store links or an app wall. Options-menu
 * preparation opens a share chooser instead of a menu.
 */
package com.sysazo.asian.girls.hd.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.zuZuvu.jWDLJr116896.Airpush;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SelectorActivity extends Activity {

	/**
	 * Grid cell width and height in pixels, set in onCreate before the adapter's getView runs.
	 */
	int sirinaSL;
	int visinaSL;
	/**
	 * Display density, used to turn 2dp of padding into pixels.
	 */
	float scale;
	String packageId;
	String searchTerm;
	
	/**
	 * Created once in onCreate and shown again on each back press; the button fields are looked up
	 * inside its layout.
	 */
	private Dialog exitDialog;
	Button rate;
	Button more;
	Button exit;
	
	Integer pomocna = 0;
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Opens the chooser every time the menu is about to show, and returning true still lets
		// the framework go on to show the menu.
		String imeAplikacije = getResources().getString(R.string.app_name);
		String idAplikacije = getResources().getString(R.string.app_id);
		share(imeAplikacije+" android app", "https://play.google.com/store/apps/details?id="+idAplikacije);
		return true;
	}
	
	public void share(String subject, String text) {
		// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app.
		final Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);

		startActivity(Intent.createChooser(intent, "Share"));
	}
	
	@Override
	public void onBackPressed()
	{
		// read returns "0" when "pomocni" does not exist, so neither branch runs and the dialog
		// keeps its layout defaults.
		if(read("pomocni").equals("1")){
			more.setVisibility(View.GONE);
		}
		if(read("pomocni").equals("2")){
			more.setVisibility(View.VISIBLE);
			rate.setVisibility(View.GONE);
			TextView tv = (TextView)exitDialog.findViewById(R.id.textView1);
			tv.setText("Want more  FREE apps?");
		}
		// The listeners are set again on every back press, each replacing the previous one.
		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id="+packageId));
					startActivity(goToMarket);
				} catch (Exception e) {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageId));
					startActivity(goToMarket);
				}
				exitDialog.dismiss();
			}
		});
		more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\""+searchTerm+"\""));
				startActivity(browserIntent);
				exitDialog.dismiss();
			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				exitDialog.dismiss();
				Airpush airpush = new Airpush(getApplicationContext());
				airpush.startAppWall();	
				finish();
			}
		});
		exitDialog.show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		exitDialog = new Dialog(this, R.style.Theme_CustomDialog);
		exitDialog.setContentView(R.layout.exit_dialog);
		  // Full width and content height, so the dialog spans the screen edge to edge.
		  exitDialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		  exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		  exitDialog.setCancelable(true);
		  exitDialog.setCanceledOnTouchOutside(true);
	
		  packageId = getResources().getString(R.string.app_id);
		  searchTerm = getResources().getString(R.string.search_term);
		  rate = (Button)exitDialog.findViewById(R.id.rate);
		  more = (Button)exitDialog.findViewById(R.id.more);
		  exit = (Button)exitDialog.findViewById(R.id.exit);
		
		String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
		Log.i("POMOCNA",Integer.toString(pomocna));
		Log.i("POMOCNA","tralala");
		FlurryAgent.onStartSession(this, flurryAnalyticsID);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.grid);


		scale = getResources().getDisplayMetrics().density;
        sirinaSL = getResources().getDisplayMetrics().widthPixels;	
		// Three columns across the screen, with height = width / 1.123; for example, 720px wide
		// gives sirinaSL 240 and visinaSL (int)213.7 = 213.
		sirinaSL=sirinaSL / 3; 
		visinaSL=(int)(sirinaSL/1.123);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));
		// A missing file reads as "0", so a first launch gives 0 and no interstitial.
		String cbValue = read("cbFile");
		int cbValueInt = Integer.valueOf(cbValue);
		if (cbValueInt == 2){
			String cbAppId = getResources().getString(R.string.chartBootAppID);
			String cbAppSign = getResources().getString(R.string.chartBootAppSignature);
			ChartBoost _cb;
			_cb = ChartBoost.getSharedChartBoost(this);
			_cb.setAppId(cbAppId);
			_cb.setAppSignature(cbAppSign);
			_cb.install();
			_cb.showInterstitial();
			}
		// Only the position is sent, since getItem and getItemId carry no data.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Bundle send = new Bundle();
				send.putInt("position", position);
				Intent i;
				i = new Intent(SelectorActivity.this, SingleActivity.class);

				i.putExtras(send);
				pomocna = 1;
				String cbValue = read("cbFile");
				int cbValueInt = Integer.valueOf(cbValue);
				// For example, a stored "1" is rewritten as "2", so the next onCreate shows the
				// interstitial; later taps move past 2 and it stops.
				cbValue = Integer.toString(cbValueInt+1);
				write(cbValue, "cbFile");
				SelectorActivity.this.startActivity(i);
				// Finishing removes the grid from the back stack, so it is rebuilt through
				// onCreate if started again.
				SelectorActivity.this.finish();
				
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the Flurry session opened in onCreate.
		FlurryAgent.onEndSession(this);
	}
	public void write(String cont, String fileName) {
	    try {
	      // MODE_PRIVATE replaces any earlier content instead of appending, and I/O errors are
	      // only printed.
	      FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
	      fos.write(cont.getBytes());
	      fos.close();
	    } catch (FileNotFoundException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	  }
	/**
	 * Returns the whole file as a string, "0" if the file is missing (a counter not yet written),
	 * or "" if reading fails.
	 */
	public String read(String fileName) {
	    String content = "";

	    try {
	      FileInputStream fis = openFileInput(fileName);
	      // The buffer is sized from available() and filled by the loop until end of stream.
	      byte[] input = new byte[fis.available()];
	      while (fis.read(input) != -1) {
	      }
	      fis.close();
	      content += new String(input);
	    } catch (FileNotFoundException e) {
	      content = "0";
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return content;
	  }
	/**
	 * Resolves drawable ids by name once at construction and serves them to the grid by position.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<Integer> mThumbIds = new ArrayList<Integer>();
		private ArrayList<Integer> mThumbIds_velike = new ArrayList<Integer>();

		public ImageAdapter(Context c) {
			mContext = c;

			
			String brSlika = getResources().getString(R.string.brojSlika);
			// Names are a prefix string followed by 1, 2 and so on up to brojSlika; getIdentifier
			// returns 0 for a name with no drawable.
			for(int i=1; i<=Integer.valueOf(brSlika); i++) {
			int resID_velike = getResources().getIdentifier(getResources().getString(R.string.prefix2)+String.valueOf(i), "drawable", getPackageName());
			mThumbIds_velike.add(resID_velike);
			}
			for(int i=1; i<=Integer.valueOf(brSlika); i++) {
			int resID = getResources().getIdentifier(getResources().getString(R.string.prefix)+String.valueOf(i), "drawable", getPackageName());
			mThumbIds.add(resID);
			}

		}

		/**
		 * The count comes from the thumbnail list, so brojSlika sets how many cells the grid has.
		 */
		public int getCount() {
			return mThumbIds.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;

			if (convertView == null) { // if it's not recycled, initialize some
										// attributes
				imageView = new ImageView(mContext);
				// Size and padding are set only on new views; recycled ones already carry them, so
				// only the image changes below.
				imageView.setLayoutParams(new GridView.LayoutParams(sirinaSL, visinaSL));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// 2dp rounded to pixels; at scale 1.5 this gives (int)3.5 = 3.
				imageView.setPadding((int) (2 * scale + 0.5f),
						(int) (2 * scale + 0.5f),
						(int) (2 * scale + 0.5f),
						(int) (2 * scale + 0.5f));
			} else {
				imageView = (ImageView) convertView;
			}

			
			imageView.setImageResource(mThumbIds.get(position));
			return imageView;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // A repeat count of 0 limits the ad to the first event of a held key; passing the event to
	    // super keeps the default back handling, which reaches onBackPressed.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	Airpush airpush = new Airpush(getApplicationContext());
	    	airpush.startSmartWallAd();
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetches the shared ChartBoost instance with this activity on each resume; the result is
		// not kept.
		ChartBoost.getSharedChartBoost(this);
	}
	
}
