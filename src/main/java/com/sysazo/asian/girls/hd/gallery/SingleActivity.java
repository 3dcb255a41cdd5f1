/*
 * Shows one full-screen image at a time from a set of drawables named big_image1 to big_imageN,
 * where N is read from the brojSlika string resource, and lets the user step through them with
 * swipes or the left and right buttons, wrapping at both ends. The zero-based field position picks
 * the image by adding one; it comes from the launch intent's "position" extra and is kept across
 * recreation through the saved state. A counter stored as decimal text in the private file cbFile
 * is raised by the buttons, by setting a wallpaper and by leaving for SelectorActivity, and a
 * Chartboost interstitial is shown when it is 2. Wallpaper requests go to a HeavyLifter that
 * reports back through chuckFinishedHandler, and saving writes the current image as a JPEG to
 * external storage.
 */
package com.sysazo.asian.girls.hd.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.gesture.GestureLibrary;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher.ViewFactory;

import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.mobfox.sdk.MobFoxView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SingleActivity extends Activity  {
	
	String idAplikacije, imeAplikacije, searchTerm, packageId;
	Dialog dialog;
	private Dialog exitDialog;
	ImageSwitcher mImageSwitcher;
	TextView textBrojac;
	/**
	 * Zero-based index of the shown image; navigation keeps it between 0 and N-1, and drawable
	 * number position+1 is what gets loaded.
	 */
	int position=0;
	
	
	
	Button info, share, butSetWall, butSaveSD, more, rate, exit;
	ImageView image;
	FrameLayout imageContainer;
	MobFoxView mobfoxView;
	private GestureLibrary mLibrary;
	/**
	 * Built in onCreate with chuckFinishedHandler, so the outcome of each wallpaper request comes
	 * back as a message on that handler.
	 */
	public HeavyLifter chuckNorris;
	
	LinearLayout footer, header;
 	
	
	Button menuLeft, menuRight, menuMid;
	
	
	/**
	 * Turns HeavyLifter results into toasts: what 0 shows "Wallpaper set", what 1 shows the
	 * failure text, and any other code falls through to the default Handler handling.
	 */
	public Handler chuckFinishedHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch(message.what){
                case 0:
                  Toast.makeText(SingleActivity.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                  break;
                case 1:
                  Toast.makeText(SingleActivity.this, "Uh oh, can't do that right now", Toast.LENGTH_SHORT).show();
                  
                  break;
              default:
                  super.handleMessage(message);        
              }
            }
          };
		
		/**
		 * Sends a plain-text subject and body through a chooser titled "Share", so the user picks
		 * the receiving app; the share button passes the app name and a store link built from
		 * app_id.
		 */
		public void share(String subject,String text) {
			   Intent intent = new Intent(Intent.ACTION_SEND);
			   intent.setType("text/plain");
			   intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			   intent.putExtra(Intent.EXTRA_TEXT, text);
			   startActivity(Intent.createChooser(intent, "Share"));
			  }
	
	/**
	 * Maps the zero-based index to a drawable name, e.g. pozz 0 gives big_image1 and pozz 9 gives
	 * big_image10; getIdentifier returns 0 when no drawable has that name.
	 */
	private void setAsWallpaper(int pozz){
		 String brojSlike = Integer.toString(pozz +1);
		 String slikeID = "big_image"+brojSlike;
		 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName());
		  chuckNorris.setResourceAsWallpaper(resID);
		}
	
	
	@Override
	public void onBackPressed() {
		// cbFile holds a decimal integer; read returns "0" while the file is missing.
		String cbValue =read("cbFile");
		// Non-numeric file content makes Integer.valueOf throw NumberFormatException here; the
		// missing-file case is covered by read returning "0".
		int cbValueInt = Integer.valueOf(cbValue);
		cbValueInt++;
		cbValue=Integer.toString(cbValueInt);
		write(cbValue, "cbFile");
		
		// SelectorActivity is started and this activity finished, so Back does not return here
		// again; the counter is raised first, but no interstitial is shown on this path.
		Intent i = new Intent(SingleActivity.this, SelectorActivity.class);
		startActivity(i);
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// The later request replaces the NOSENSOR one, so the screen ends up locked to portrait.
		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		
		
		// A cancelable, full-width dialog that blurs what is behind it; its rate, more and exit
		// buttons are looked up below.
		exitDialog = new Dialog(SingleActivity.this, R.style.Theme_CustomDialog);
		exitDialog.setContentView(R.layout.exit_dialog);
		
		
		exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); 
		exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		exitDialog.setCancelable(true);
		exitDialog.setCanceledOnTouchOutside(true);
		packageId = getResources().getString(R.string.app_id);
		searchTerm = getResources().getString(R.string.search_term);
	
		 rate=(Button) exitDialog.findViewById(R.id.rate);
	     more=(Button) exitDialog.findViewById(R.id.more);
	     exit=(Button) exitDialog.findViewById(R.id.exit);
	     
	     
	     
		// The About dialog shows the credits text and the launcher icon; the info button opens it
		// and its Button01 dismisses it.
		dialog = new Dialog(this);
		
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle("About Application");
		dialog.setCancelable(true);
		
		TextView textBody = (TextView) dialog.findViewById(R.id.TextView01);
		textBody.setText(R.string.credits);
		
		ImageView img = (ImageView) dialog.findViewById(R.id.ImageView01);
	     img.setImageResource(R.drawable.ic_launcher);
	     
		Button button = (Button) dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		
		String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
		// Paired with onEndSession in onStop; onRestart opens the session again.
		FlurryAgent.onStartSession(this, flurryAnalyticsID);
		       
        // Created before any button listener is set, so setAsWallpaper always finds a HeavyLifter.
        chuckNorris = new HeavyLifter(this, chuckFinishedHandler);
        
        imeAplikacije = getResources().getString(R.string.app_name);
    	idAplikacije = getResources().getString(R.string.app_id); 
		
		// requestWindowFeature has to run before setContentView, or the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.single);	
		
		
		
		// Here the counter is only read, not raised, so any creation while the file holds 2 shows
		// the interstitial again; 0, 1, and 3 or more show nothing.
		String cbValue =read("cbFile");
		
		int cbValueInt = Integer.valueOf(cbValue);
		if (cbValueInt==2){
			String cbAppId = getResources().getString(R.string.chartBootAppID);
			String cbAppSign = getResources().getString(R.string.chartBootAppSignature);
			// App id and signature are set before install and the interstitial request, the same
			// order used at each of the other call sites.
			ChartBoost _cb = ChartBoost.getSharedChartBoost(this);
			_cb.setAppId(cbAppId);
			_cb.setAppSignature(cbAppSign);
			_cb.install(); //Initialize Chartboost SDK 
			_cb.showInterstitial(); 
		}
		
		
		
		mImageSwitcher = (ImageSwitcher) findViewById(R.id.imageswitcher);
		// The ImageSwitcher calls makeView to create its two child ImageViews, and
		// setImageDrawable alternates between them.
		mImageSwitcher.setFactory(new ViewFactory() {

		    public View makeView() {

		        ImageView imageView = new ImageView(SingleActivity.this);

		        return imageView;
		    }
		});
		
		// Swipes are judged only from the down and up x positions; moves in between are ignored.
		// Returning true on ACTION_DOWN keeps the gesture coming so ACTION_UP arrives here. Swipes
		// do not touch cbFile.
		mImageSwitcher.setOnTouchListener(new OnTouchListener() 
		{
		    //Declare two coordinate points
		    int downX, upX;
		    // Image count as text, read once when this listener is created.
		    String brSlika = getResources().getString(R.string.brojSlika);

		    @Override
		    public boolean onTouch(View v, MotionEvent event) 
		    {
		        if(event.getAction() == MotionEvent.ACTION_DOWN)
		        {
		            //Get the first down coordinate
		            downX = (int)event.getX();
		            //Return true to consume the event here
		            return true;
		        }
		        else if(event.getAction() == MotionEvent.ACTION_UP)
		        {
		            //Get the LAST up coordinate
		            upX = (int)event.getX();
		            
		            // A drag right of more than 100 pixels goes back one image, e.g. down at 300
		            // and up at 450; from position 0 with 20 images it wraps to 19 and shows "20 /
		            // 20".
		            if(upX - downX > 100) 
		            {	mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left));
						mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_out_right));
						position = position-1;
						if(position < 0) position = Integer.valueOf(brSlika)-1;
						
						String brojSlike = Integer.toString(position +1);
						 String slikeID = "big_image"+brojSlike;
						 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName()); 						   
						  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
						  textBrojac.setText((position+1)+" / "+Integer.valueOf(brSlika));
						  
		            }
		            else if(downX - upX > 100)
		            {
		            	mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right));
						mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left));
		            	 position = position+1;
						 // From the last image, e.g. position 19 of 20, the step gives 20, which
						 // resets to 0.
						 if(position >= Integer.valueOf(brSlika)) position = 0;
						 
						 String brojSlike = Integer.toString(position +1);
						 String slikeID = "big_image"+brojSlike;
						 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName()); 						   
						  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
						  textBrojac.setText((position+1)+" / "+Integer.valueOf(brSlika));
		            }

		            //Return true to consume the event here
		            return true;
		        }
		        else
		        {
		            return false;
		        }
		    }
		});
		
		String brSlika = getResources().getString(R.string.brojSlika);
		Bundle extras = getIntent().getExtras(); 
		
		if (extras != null) {
		// getInt returns 0 when the extra is absent, so the first image is shown then too.
		position=extras.getInt("position");
		}
		
		
		info = (Button)findViewById(R.id.info);
		share = (Button)findViewById(R.id.share);
		footer = (LinearLayout)findViewById(R.id.footer);
		menuLeft = (Button)findViewById(R.id.menuLeft);
		menuMid = (Button)findViewById(R.id.menuMid);
    	menuRight = (Button)findViewById(R.id.menuRight);
    	butSetWall = (Button)findViewById(R.id.setAsWall);
    	butSaveSD = (Button)findViewById(R.id.saveToSD);
    	
    	textBrojac = (TextView)findViewById(R.id.textBrojac);
		 
    	// The counter is one-based, e.g. position 4 with 20 images shows "5 / 20".
    	textBrojac.setText((position+1)+" / "+Integer.valueOf(brSlika));
    	
		 String brojSlike = Integer.toString(position +1);
		 String  slikeID = "big_image"+brojSlike;
		 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName());
		  // No in or out animation has been set yet, so this first image appears without a slide.
		  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
		 
		info.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			
			dialog.show();
		}
		});
		
		share.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{
					share(imeAplikacije+" android app", "https://play.google.com/store/apps/details?id="+idAplikacije);
				}
		});
		
		butSetWall.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{
				Toast.makeText(SingleActivity.this, "Setting up wallpaper",Toast.LENGTH_SHORT).show();
				// The toast above appears at once; the result toast comes later from
				// chuckFinishedHandler.
				setAsWallpaper(position);
				String cbValue =read("cbFile");
				
				int cbValueInt = Integer.valueOf(cbValue);
				cbValueInt++;
				cbValue=Integer.toString(cbValueInt);
				write(cbValue, "cbFile");
				// The buttons raise the counter first and show the ad only when the new value is
				// exactly 2, e.g. going from 1 to 2; later steps reach 3, 4 and beyond and show
				// nothing.
				if (cbValueInt==2){
					String cbAppId = getResources().getString(R.string.chartBootAppID);
					String cbAppSign = getResources().getString(R.string.chartBootAppSignature);
					ChartBoost _cb = ChartBoost.getSharedChartBoost(SingleActivity.this);
					_cb.setAppId(cbAppId);
					_cb.setAppSignature(cbAppSign);
					_cb.install(); //Initialize Chartboost SDK 
					_cb.showInterstitial(); 
				}
				}
		});
		
		
		
		butSaveSD.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{
					// Requires storage mounted read-write; a read-only mount lands in the else
					// branch.
					if (SDCardPresent())
					{try{ 
						String brojSlike = Integer.toString(position +1);
						String slikeID = "big_image"+brojSlike;
						int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName());
						
						// The drawable is decoded and re-encoded as JPEG at quality 100 into a
						// folder named after the app. Any failure is caught and shows a toast.
						InputStream is = getResources().openRawResource(resID);
						Bitmap bitmap = BitmapFactory.decodeStream(is);
						is.close();
						File sdCard = Environment.getExternalStorageDirectory();
						// e.g. app name X and position 4 write X/X 5.jpg under the external
						// storage root; an existing file with that name is overwritten.
						File dir = new File(sdCard.getAbsolutePath() + "/"+imeAplikacije);
						dir.mkdirs();						
						File file= new File(dir, imeAplikacije+" "+brojSlike+ ".jpg");
						FileOutputStream fos = new FileOutputStream(file);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.close();
						Toast.makeText(SingleActivity.this, "Image "+imeAplikacije+" "+brojSlike+" saved to external memory",Toast.LENGTH_SHORT).show();
						
						}
						catch(Exception e) {
							Toast.makeText(SingleActivity.this, "Image could not be saved",Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(SingleActivity.this, "External memory not available!",Toast.LENGTH_SHORT).show();
					}
				}
		});
		
		menuLeft.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{
					// Same step as a right swipe, plus the counter and interstitial logic that
					// swipes skip.
					String brSlika = getResources().getString(R.string.brojSlika);
					mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left));
					mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_out_right));
					position = position-1;
					if(position < 0) position = Integer.valueOf(brSlika)-1;
					
					String brojSlike = Integer.toString(position +1);
					 String slikeID = "big_image"+brojSlike;
					 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName()); 						   
					  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
					  textBrojac.setText((position+1)+" / "+Integer.valueOf(brSlika));
					  String cbValue =read("cbFile");
						
						int cbValueInt = Integer.valueOf(cbValue);
						cbValueInt++;
						cbValue=Integer.toString(cbValueInt);
						write(cbValue, "cbFile");
						if (cbValueInt==2){
							String cbAppId = getResources().getString(R.string.chartBootAppID);
							String cbAppSign = getResources().getString(R.string.chartBootAppSignature);
							ChartBoost _cb = ChartBoost.getSharedChartBoost(SingleActivity.this);
							_cb.setAppId(cbAppId);
							_cb.setAppSignature(cbAppSign);
							_cb.install(); //Initialize Chartboost SDK 
							_cb.showInterstitial(); 
						}
				}
		});
		
		menuRight.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{	String brSlika = getResources().getString(R.string.brojSlika);
					mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right));
					mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left));
					 position = position+1;
					 if(position >= Integer.valueOf(brSlika)) position = 0;
					 
					 String brojSlike = Integer.toString(position +1);
					 String slikeID = "big_image"+brojSlike;
					 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName()); 						   
					  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
					  textBrojac.setText((position+1)+" / "+Integer.valueOf(brSlika));
					  String cbValue =read("cbFile");
						
						int cbValueInt = Integer.valueOf(cbValue);
						cbValueInt++;
						cbValue=Integer.toString(cbValueInt);
						write(cbValue, "cbFile");
						if (cbValueInt==2){
							String cbAppId = getResources().getString(R.string.chartBootAppID);
							String cbAppSign = getResources().getString(R.string.chartBootAppSignature);
							ChartBoost _cb = ChartBoost.getSharedChartBoost(SingleActivity.this);
							_cb.setAppId(cbAppId);
							_cb.setAppSignature(cbAppSign);
							_cb.install(); //Initialize Chartboost SDK 
							_cb.showInterstitial(); 
						}
				}
		});
		
		menuMid.setOnClickListener(new OnClickListener()
		{
				public void onClick(View arg0)
				{
						// Same as Back: the counter is raised without showing an ad, then
						// SelectorActivity replaces this activity.
						String cbValue =read("cbFile");
						
						int cbValueInt = Integer.valueOf(cbValue);
						cbValueInt++;
						cbValue=Integer.toString(cbValueInt);
						write(cbValue, "cbFile");
						
						Intent i = new Intent(SingleActivity.this, SelectorActivity.class);
						startActivity(i);
						finish();
				}
		});
		
		
		
		
	}
	
	@Override
    protected void onStop()
    {
       super.onStop();
       // Closes the session opened in onCreate or onRestart.
       FlurryAgent.onEndSession(this);
    }
	
	@Override
    protected void onRestart()
    {
       super.onRestart();
       // Starts the session again when the activity comes back after onStop.
       FlurryAgent.onStartSession(this, getResources().getString(R.string.flurryAnalyticsID));
    }
	
    protected void onPause() {
        super.onPause();
    }    
    
    protected void onResume() {
        super.onResume();
        
        // Only obtains the shared Chartboost instance for this activity; the returned object is
        // not kept.
        ChartBoost.getSharedChartBoost(this);
    }    
    
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored so onRestoreInstanceState can show the same image after recreation.
        savedInstanceState.putInt("position", position);
    }
    
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The image and the counter text are restored here, replacing what onCreate set from the
        // launch intent.
        position =savedInstanceState.getInt("position");
        String brojSlike = Integer.toString(position +1);
		 String slikeID = "big_image"+brojSlike;
		 int resID = getResources().getIdentifier(slikeID, "drawable", getPackageName()); 						   
		  mImageSwitcher.setImageDrawable(getResources().getDrawable(resID));
		  // The same one-based "k / N" text as in onCreate.
		  textBrojac.setText((position+1)+" / "+Integer.valueOf(getResources().getString(R.string.brojSlika)));
       
    }
	
	/**
	 * Only a read-write mount counts, since both flags must be true; MEDIA_MOUNTED_READ_ONLY sets
	 * just the first and returns false.
	 */
	public boolean SDCardPresent()
	 {
		 String state = Environment.getExternalStorageState();
		 boolean mExternalStorageAvailable,mExternalStorageWriteable;

		 if(Environment.MEDIA_MOUNTED.equals(state))
		 {
			 mExternalStorageAvailable = mExternalStorageWriteable = true;		 
		 } else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			 mExternalStorageAvailable = true;
			 mExternalStorageWriteable = false;			 
		 } else {
			 mExternalStorageAvailable = mExternalStorageWriteable = false;			 
		 } 
		 return(mExternalStorageAvailable && mExternalStorageWriteable);
	 }
	 
	/**
	 * Writes to the fixed private file "pomocni", replacing its previous content; errors are
	 * printed, not thrown.
	 */
	public void write(String cont)
	{
	String FILENAME = "pomocni";

	try {
		FileOutputStream fos = openFileOutput( FILENAME,Context.MODE_PRIVATE );
		fos.write(cont.getBytes());
		fos.close();
	} catch (FileNotFoundException e) {e.printStackTrace();
	} catch (IOException e) {e.printStackTrace();} }
	
	/**
	 * Reads a whole private file into a string with the platform default charset; a missing file
	 * yields "0", so the cbFile counter starts from 0 on first use.
	 */
	public String read(String fileName)
	{String content="";

	try {
		FileInputStream fis = openFileInput(fileName);
		// The buffer size comes from available(), and the loop keeps reading into it until read
		// returns -1.
		byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) 
			{
			}
		fis.close();
		content+= new String(input);
	} catch (FileNotFoundException e) {content = "0";
	} catch (IOException e) {e.printStackTrace();}
				
	return content;} 
	
	
	  
	  /**
	   * MODE_PRIVATE replaces the old content, so writing "3" to cbFile leaves just "3"; errors
	   * are printed and the caller is not told.
	   */
	  public void write(String cont, String fileName)
		{  
		try {
			FileOutputStream fos = openFileOutput( fileName,Context.MODE_PRIVATE );
			fos.write(cont.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {e.printStackTrace();
		} catch (IOException e) {e.printStackTrace();}
		  
	    }
	
	
	/**
	 * True if any network whose type name is WIFI or MOBILE, in any letter case, is both connected
	 * and available; a missing ConnectivityManager gives false.
	 */
	public boolean isOnline()
	{
		boolean connected= false;
		
	ConnectivityManager cm =
	(ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
	if(cm==null) return connected;
	NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	// The loop never resets connected, so one matching network is enough even if later entries are
	// down.
	for (NetworkInfo ni: netInfo)
	{
	if(ni.getTypeName().equalsIgnoreCase("WIFI"))
	if(ni.isConnected()&& ni.isAvailable())
	connected=true;
	if(ni.getTypeName().equalsIgnoreCase("MOBILE"))
	if(ni.isConnected()&& ni.isAvailable())
	connected=true;
	}
	return connected;

	}
		
}
