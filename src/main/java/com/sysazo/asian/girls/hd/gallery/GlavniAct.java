package com.sysazo.asian.girls.hd.gallery;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.pad.android.xappad.AdController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class GlavniAct extends Activity {
	
	LinearLayout header;
	LinearLayout content;
	LinearLayout footer;
	RelativeLayout main;
	LinearLayout morecomicsL;
	LinearLayout readnowL;
	LinearLayout tableofcontentL;
	
	ImageView morecomicsI;
	ImageView readnowI;
	ImageView tableofcontentI;

	/**
	 * The rest of the class expects exactly 71 entries. Index 0 is a timestamp in ms and index 1
	 * is the refresh period in days; later indices hold notification and icon settings.
	 */
	ArrayList<String> konfiguracionePromenjive = new ArrayList<String>(71);
	
	FileIO fileIO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested first, and the next line then replaces it with the no-sensor
        // orientation.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        
        //HIDE STATUS BAR ON APP START
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.main);
        
        //Get Flurry Analytics ID from res/values/strings.xml
		String flurryAnalyticsID=getResources().getString(R.string.flurryAnalyticsID);
		
		//Get Leadbolt App Id
		String leadboltAppId=getResources().getString(R.string.leadboltAppiconID);

		
		//Flurry Analytics
		FlurryAgent.onStartSession(this, flurryAnalyticsID);

        //Pokretanje glavnih posolva na pozadini
		new WorkTask().execute();
		// This activity only bootstraps: it hands off to SelectorActivity and finishes at once,
		// while WorkTask keeps running against this instance.
		Intent i = new Intent(this, SelectorActivity.class);
        startActivity(i);
     
        finish();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Flurry session opened in onCreate. This activity finishes in onCreate, so it
        // is never started or stopped, only destroyed.
        FlurryAgent.onEndSession(this);
    }
    
    //************************************************//
    //************Background Work Task****************//
    //************************************************//
    class WorkTask extends AsyncTask<String, Integer, Integer>{
		
		/**
		 * Returns 1 when the network and the HTTP probe succeed, and -1 otherwise; onPostExecute
		 * acts only on 1.
		 */
		@Override
		protected Integer doInBackground(String... akcije) {
			
			boolean online = false;
			Integer statusOnline=-1;
			// Check der er internetforbindelse
			online = isOnline();
			// Hvis der er internet forbindelse
			if (online) {
				
				statusOnline=1;
				//Inicijalizaction FiLeIO
				fileIO=new AndroidFileIO(getAssets());
				
				//Ucitavanja promenjivih za glavnu aktivnost!
				ucitavanjeKonfiguracijeMain(fileIO);
				// A short or partial config would make get(n) throw later. Padding with "-1" makes
				// every "== 1" feature check false.
				if(konfiguracionePromenjive.size()!=71){
					konfiguracionePromenjive.clear();
	        		for(int i=0; i<71; i++){
	        			konfiguracionePromenjive.add("-1");
	        		}
	        	}
				
				//Pokretnajne Notifikacija
				postavljanjeNasihNotifikacija();
			}else{
				statusOnline=-1;
			}
			return statusOnline;
		}
		
		@Override
		protected void onPostExecute(Integer rezultat) {
			// Icons are loaded here, on the UI thread, after the background load has finished.
			if(rezultat==1){
				
				//Postavljanje Ikonica
				postavljanjeIkonica();
			}
		}
		
	}
    //************************************************//
    //************Background Work Task****************//
    //************End***************End***************//
    //************************************************//
	
	
	
	//Funkcija koja postavljanja naše nootifikacije
	public void postavljanjeNasihNotifikacija(){
		
		Timer timer1;
    	TimerTask task1;
		
		// Notification 1 uses slots 5–11: 5 enables it, 6 is the title and ticker, 7 the text, 8
		// the URL, 9 the delay in s, 10 the period in s or -1, and 11 the icon number.
		if(konfiguracionePromenjive.get(5).equalsIgnoreCase("1")){
			
			timer1 = new Timer();
			task1 = new TimerTask() {			
				@Override
				public void run() {
					
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			    	// prepare notification
			    	int icon = vratiIkonicu( Integer.valueOf( konfiguracionePromenjive.get(11) ) );       // icon from resources
			    	CharSequence tickerText = konfiguracionePromenjive.get(6);              // ticker-text
			    	long when = System.currentTimeMillis();         // notification time
			    	Context context = getApplicationContext();      // application Context
			    	CharSequence contentTitle = konfiguracionePromenjive.get(6);  // expanded message title
			    	CharSequence contentText = konfiguracionePromenjive.get(7);      // expanded message text

			    	// Tapping the notification opens the configured URL in whatever app handles
			    	// ACTION_VIEW.
			    	Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
			    	notificationIntent.setData(Uri.parse(konfiguracionePromenjive.get(8)));
			    	PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			    	
			    	// the next two lines initialize the Notification, using the configurations above
			    	Notification notif = new Notification(icon, tickerText, when);
			    	notif.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			    	notif.flags |= Notification.FLAG_AUTO_CANCEL;
			    	
			    	// Id 1 makes each repeat replace the previous notification instead of
			    	// stacking.
			    	mNotificationManager.notify(1, notif);
				}
			};
			// A value of -1 means it fires once. For example, a delay of 30 s gives 30000 ms; with
			// period 3600 the notification repeats hourly. A non-numeric value throws
			// NumberFormatException.
			if(konfiguracionePromenjive.get(10).equalsIgnoreCase("-1")){
				timer1.schedule(task1, Integer.parseInt( konfiguracionePromenjive.get(9))*1000L );
			}else{
				timer1.schedule(task1, Integer.parseInt( konfiguracionePromenjive.get(9))*1000L, Integer.parseInt( konfiguracionePromenjive.get(10))*1000L );
			}
		}
		
        // Notification 2 has the same layout as notification 1, in slots 12–18, and uses id 2 so
        // the two do not overwrite each other.
        if(konfiguracionePromenjive.get(12).equalsIgnoreCase("1")){
			
			timer1 = new Timer();
			task1 = new TimerTask() {			
				@Override
				public void run() {
					
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					
			    	// prepare notification
			    	int icon = vratiIkonicu( Integer.valueOf( konfiguracionePromenjive.get(18) ) );       // icon from resources
			    	CharSequence tickerText = konfiguracionePromenjive.get(13);              // ticker-text
			    	long when = System.currentTimeMillis();         // notification time
			    	Context context = getApplicationContext();      // application Context
			    	CharSequence contentTitle = konfiguracionePromenjive.get(13);  // expanded message title
			    	CharSequence contentText = konfiguracionePromenjive.get(14);      // expanded message text

			    	Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
			    	notificationIntent.setData(Uri.parse(konfiguracionePromenjive.get(15)));
			    	PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
			    	
			    	// the next two lines initialize the Notification, using the configurations above
			    	Notification notif = new Notification(icon, tickerText, when);
			    	notif.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			    	notif.flags |= Notification.FLAG_AUTO_CANCEL;
			    	
			    	mNotificationManager.notify(2, notif);
				}
			};
			if(konfiguracionePromenjive.get(17).equalsIgnoreCase("-1")){
				timer1.schedule(task1, Integer.parseInt( konfiguracionePromenjive.get(16))*1000L );
			}else{
				timer1.schedule(task1, Integer.parseInt( konfiguracionePromenjive.get(16))*1000L, Integer.parseInt( konfiguracionePromenjive.get(17))*1000L);
			}
		} 
	}
	
	//funkcija koja postavalja Ikonice
	public void postavljanjeIkonica(){
		
		// Slot 66 enables the LeadBolt app icon, and slot 67 is its id.
		if(konfiguracionePromenjive.get(66).equalsIgnoreCase("1")){
			AdController myController_1=new AdController(getApplicationContext(), konfiguracionePromenjive.get(67));
			myController_1.setAsynchTask(true);
			myController_1.loadIcon();
		}
	}
	
	//Funkcija koja ucitava sve konfiguraccione Promenjive neophodne za ispravan rad Aplikacije
	public void ucitavanjeKonfiguracijeMain(FileIO fileIO){
		
		BufferedReader in=null;
		try {
			in=new BufferedReader(new InputStreamReader(fileIO.readFile("." + getPackageName() )));
			String datumAplikacija=in.readLine();
			if(datumAplikacija==null){
				//Ucitavanje konfiguracionih promenjivih sa servera
				ucitajPromenjiveSaServera();
        		
        		//Upisivanje promenjivih sa Servera u konfiguracioni Fajl
        		upisivanjeUKonfiguracioniFajl(fileIO);
			}else{
				// Fails with NumberFormatException if line 2 is missing, which is caught below,
				// and the configuration is then loaded from the server again.
				int osvezavanje = Integer.parseInt( in.readLine() );
				Date datumSada=new Date();
	        	long datumSadaN=datumSada.getTime();
	        	long datumAplikacijaN=Long.parseLong(datumAplikacija);
	        	// Converts days to ms. For example, 3 days gives 259200000.
	        	long razlika = 86400000L*osvezavanje;
	        	
				// A fresh file keeps its cached values, but index 0 is replaced with the current
				// time, so the age check effectively measures from the last server refresh only
				// when the file is rewritten.
				if( (datumSadaN-datumAplikacijaN) <= razlika){
					konfiguracionePromenjive.add(String.valueOf(new Date().getTime()));
					konfiguracionePromenjive.add( String.valueOf(osvezavanje) );
		        	//Ucitavanje promenjivih iz konfiguracionog fajla
					while(true){
						String  line=in.readLine();
						if(line==null){
							break;
						}
		        		konfiguracionePromenjive.add(line);
		        	}	
				}else{
					//Ucitavanje konfiguracionih promenjivih sa servera
					ucitajPromenjiveSaServera();
	        		
	        		//Upisivanje promenjivih sa Servera u konfiguracioni Fajl
	        		upisivanjeUKonfiguracioniFajl(fileIO);
				}	
			}
		} catch(IOException ex) {
		} catch(NumberFormatException ex){
			ucitajPromenjiveSaServera();
			upisivanjeUKonfiguracioniFajl(fileIO);
		} finally {
			// When in is null, the file could not be opened (for example on first run), so the
			// server load happens here instead.
			try{
				if(in != null){
					in.close();
				}else{
					//Ucitavanje konfiguracionih promenjivih sa servera
					ucitajPromenjiveSaServera();
	        		
	        		//Upisivanje promenjivih sa Servera u konfiguracioni Fajl
	        		upisivanjeUKonfiguracioniFajl(fileIO);
				}
				
			}catch(IOException e){}
		}
	}
	
	
	//funkcija koja ucitava konfiguracione promenjive sa serv9era
	public void ucitajPromenjiveSaServera(){
		// On a failure from the server the list stays empty, so nothing is written over the cached
		// file, and the size check in WorkTask pads the list.
		CmsXMLHandler c = new CmsXMLHandler();
        try {
			c.procitajXMLSaServera(getString(R.string.cmspaket));	
        } catch(Exception e) {
        	return;
        }
        //Date pocetka azuriranja svih konfiguracionih Promenjivih
        konfiguracionePromenjive.add(String.valueOf(  new Date().getTime() ) );
        //Period perioda u dana
        konfiguracionePromenjive.addAll(c.promenjive);
	}
	
	//Funkcija koja upisuje konfiguraccione Promenjive neophodne za ispravan rad Aplikacije
	public void upisivanjeUKonfiguracioniFajl(FileIO fileIO){
		
		BufferedWriter out = null;
		if(konfiguracionePromenjive.isEmpty()){
			return;
		}
        try {
        	// Writes one value per line, in the same order that ucitavanjeKonfiguracijeMain reads
        	// them back.
        	out = new BufferedWriter(new OutputStreamWriter(fileIO.writeFile("." + getPackageName())));
        	for(int i=0; i<konfiguracionePromenjive.size(); i++){
        		out.write(konfiguracionePromenjive.get(i));
                out.newLine();
        	}
        } catch(IOException e){
        }
        finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }	
	}
	
	//Funkcija koja vraca ID ikonice.
	public int vratiIkonicu(int broj){
		// Numbers outside 1–26 fall back to ic1.
		int ID=R.drawable.ic1;
		switch ( broj ) {
			case 1 :
		  		ID = R.drawable.ic1;
		  		break;
			case 2 :
				ID = R.drawable.ic2;
			    break;
			case 3 :
				ID = R.drawable.ic3;
			    break;
			case 4 :
				ID = R.drawable.ic4;
			    break;
			case 5 :
				ID = R.drawable.ic5;
			    break;
			case 6 :
				ID = R.drawable.ic6;
			    break;
			case 7 :
				ID = R.drawable.ic7;
			    break;
			case 8 :
				ID = R.drawable.ic8;
			    break;
			case 9 :
				ID = R.drawable.ic9;
			    break;
			case 10 :
				ID = R.drawable.ic10;
			    break;
			case 11 :
				ID = R.drawable.ic11;
			    break;
			case 12 :
				ID = R.drawable.ic12;
			    break;
			case 13 :
				ID = R.drawable.ic13;
			    break;
			case 14 :
				ID = R.drawable.ic14;
			    break;
			case 15 :
				ID = R.drawable.ic15;
			    break;
			case 16 :
				ID = R.drawable.ic16;
			    break;
			case 17 :
				ID = R.drawable.ic17;
			    break;
			case 18 :
				ID = R.drawable.ic18;
			    break;
			case 19 :
				ID = R.drawable.ic19;
			    break;
			case 20 :
				ID = R.drawable.ic20;
			    break;
			case 21 :
				ID = R.drawable.ic21;
			    break;
			case 22 :
				ID = R.drawable.ic22;
			    break;
			case 23 :
				ID = R.drawable.ic23;
			    break;
			case 24 :
				ID = R.drawable.ic24;
			    break;
			case 25 :
				ID = R.drawable.ic25;
			    break;
			case 26 :
				ID = R.drawable.ic26;
			    break;
			default :
		}
		return ID;
	}
	
	
	//****************Proveravanje da li je Mobilni aktivan i da li imate internet***************************
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A connected interface is not enough; an actual HTTP request must also succeed before the
		// app counts as online.
		if (netInfo != null && netInfo.isConnected()) {
			return testHTTP();
		}
		return false;
	}
	
	
	/**
	 * This runs network I/O, so it must only be called off the main thread, as WorkTask does.
	 */
	boolean testHTTP(){
		HttpClient httpClient = new DefaultHttpClient();
		HttpUriRequest request = new HttpPost("http://status.example");
		try {
		   	httpClient.execute(request);
		   	return true;
		}catch (ClientProtocolException e) {
			return false;
		}catch (IOException e) {
			return false;
		}
	}


	
}
