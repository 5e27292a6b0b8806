/*
 * Implements a full-screen tally counter with six tiles, drawn and hit-tested by hand on a Canvas
 * at fixed pixel positions, where only the horizontal placement scales with the screen width. A
 * touch-down on a tile does one of two things: it adds or subtracts the current step, or in reset
 * mode it zeroes the count. In either case the tile is marked pressed, its sound plays and a
 * redraw is requested, and a touch-up clears every pressed mark. onDraw reads the same shared
 * fields to paint each tile's zero-padded count, its share of the total, the volume slider and the
 * mode buttons. onResume loads counts and volume from private preferences and onPause writes them
 * back; onResume has to run first because it sets the audio manager that the slider and onPause
 * use.
 */
package jp.eldeza.apli.countercalc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * ****************************************************************************************************
 * メイン Viewクラス
 * ****************************************************************************************************
 */
public class MainView extends View{
	/**
	 * Read once in the constructor; every tile and button x-position in onTouchEvent and onDraw
	 * comes from it, with the left column spanning 20..W/2-20 and the right one W/2+20..W-20.
	 */
	private int SCREEN_WIDTH=0;	//画面幅を保持
	/**
	 * Centre of the slider and the three mode buttons; a 480-pixel-wide screen gives 240, so the
	 * slider track runs from x 140 to 340.
	 */
	private int CENTER_X=0;	//画面中央のX座標
	/**
	 * The mode buttons sit at BUTTON_Y+550..590, which is y 600..640 with the value 50.
	 */
	private int BUTTON_Y=50;	//切替ボタンのY座標基準

	/**
	 * Private preferences file holding count1..count6 and vol; read in onResume and written
	 * through editor in onPause.
	 */
	private SharedPreferences preferences=null;	//スコア記録用
	private SharedPreferences.Editor editor=null;	//スコア記録用

	/**
	 * Counts start at zero and never go below it, since subtraction clamps at 0; they have no
	 * upper bound and are padded to at least eight digits when drawn.
	 */
	private long count1=0, count2=0, count3=0, count4=0, count5=0, count6=0;	//カウント値を保持
	/**
	 * Each flag is set by a touch-down on its tile, and all six are cleared together on touch-up;
	 * while a flag is set, onDraw paints that tile yellow.
	 */
	private boolean flg1=false, flg2=false, flg3=false, flg4=false, flg5=false, flg6=false;	//タッチ中フラグ

	//音量設定
	private float vol=0, volPos=100, volMax=0;
	/**
	 * Stays null until onResume assigns it, so the slider branch and onPause depend on onResume
	 * having run.
	 */
	private AudioManager am=null;
	/**
	 * Level of the media stream before this screen changed it, put back by onPause.
	 */
	private int mediaVolume=0;
	/**
	 * When true, a tile tap zeroes its count instead of adding or subtracting, and onDraw shows
	 * every unpressed tile in blue.
	 */
	private boolean reset=false;	//リセットモード
	private boolean plus=true;	//加算モード
	/**
	 * Step applied per tap, cycled through 1, 10 and 100 by the right-hand mode button.
	 */
	private int point=1;	//増減幅

	//ボイスの準備
	private MediaPlayer mp1=null;
	/**
	 * Players for the six tiles, created in the constructor and released in onDestroy; each is
	 * started on every tap of its tile.
	 */
	private MediaPlayer mp2=null;
	private MediaPlayer mp3=null;
	private MediaPlayer mp4=null;
	private MediaPlayer mp5=null;
	private MediaPlayer mp6=null;

	/**
	 * Owning activity, used for system services, preferences and for swapping in the web page
	 * layout from the menu.
	 */
	private Activity context;
	
	/**
	 * コンストラクタ
	 * @param context このアプリケーションのActivity
	 */
	public MainView(Activity context) {
		super(context);
		this.context=context;
		setFocusable(true);	//タッチイベント取得用
		// Width comes from the default display rather than from this view, so it is known before
		// the view is laid out.
		SCREEN_WIDTH = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();	//画面幅を保持
		CENTER_X = SCREEN_WIDTH/2;
		//スコア記録準備
		preferences = this.context.getSharedPreferences("countercalc", Activity.MODE_PRIVATE);
		// One editor is kept for the view's lifetime and reused by every onPause.
		editor = preferences.edit();
		
		//ボイスの準備
		mp1 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound1);	//音情報をリソースから読み込み
		mp2 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound2);	//音情報をリソースから読み込み
		mp3 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound3);	//音情報をリソースから読み込み
		mp4 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound4);	//音情報をリソースから読み込み
		mp5 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound5);	//音情報をリソースから読み込み
		mp6 = MediaPlayer.create(context.getApplicationContext(), R.raw.sound6);	//音情報をリソースから読み込み
	}

	/**
	 * イベント受け取り用メソッド
	 * @param event イベント情報
	 * @return 常にtrue
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//MotionEvent
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Tiles are tested in an else-if chain, top-left first; the six rectangles do not
			// overlap, so at most one reacts per touch-down, and the rows span y 115..165,
			// 250..300 and 385..435, as drawn in onDraw.
			if (event.getX() >= 20 && event.getX() <= SCREEN_WIDTH/2-20 && event.getY() >= 115 && event.getY() <= 165){
				if(reset){
					count1=0;
				}else{
					if(plus){
						count1=count1+point;
				    	}else{
				    		// Clamps instead of going negative: with count 5 and step 10, 5-10 is
				    		// below zero, so the count becomes 0.
				    		if((count1-point)<0){
				    			count1=0;
				    		}else{
				    			count1=count1-point;
				    		}
				    	}
				}

	            // The flag plus invalidate make onDraw paint this tile yellow until touch-up.
	            flg1 = true;                                                            //flgをtrueにする
	            invalidate();
	            // The sound plays after the count changes, in every mode, reset included.
	            mp1.start();

			}else if(event.getX() >= SCREEN_WIDTH/2+20 && event.getX() <= SCREEN_WIDTH-20 && event.getY() >= 115 && event.getY() <= 165){
				if(reset){
					count2=0;
				}else{
					if(plus){
						count2=count2+point;
				    	}else{
				    		if((count2-point)<0){
				    			count2=0;
				    		}else{
				    			count2=count2-point;
				    		}
				    	}
				}

	            flg2 = true;                                                            //flgをtrueにする
	            invalidate();
	            mp2.start();

			}else if(event.getX() >= 20 && event.getX() <= SCREEN_WIDTH/2-20 && event.getY() >= 250 && event.getY() <= 300){
				if(reset){
					count3=0;
				}else{
					if(plus){
						count3=count3+point;
				    	}else{
				    		if((count3-point)<0){
				    			count3=0;
				    		}else{
				    			count3=count3-point;
				    		}
				    	}
				}

	            flg3 = true;                                                            //flgをtrueにする
	            invalidate();
	            mp3.start();

			}else if(event.getX() >= SCREEN_WIDTH/2+20 && event.getX() <= SCREEN_WIDTH-20 && event.getY() >= 250 && event.getY() <= 300){
				if(reset){
					count4=0;
				}else{
					if(plus){
						count4=count4+point;
				    	}else{
				    		if((count4-point)<0){
				    			count4=0;
				    		}else{
				    			count4=count4-point;
				    		}
				    	}
				}

	            flg4 = true;                                                            //flgをtrueにする
	            invalidate();
	            mp4.start();

			}else if(event.getX() >= 20 && event.getX() <= SCREEN_WIDTH/2-20 && event.getY() >= 385 && event.getY() <= 435){
				if(reset){
					count5=0;
				}else{
					if(plus){
						count5=count5+point;
				    	}else{
				    		if((count5-point)<0){
				    			count5=0;
				    		}else{
				    			count5=count5-point;
				    		}
				    	}
				}

	            flg5 = true;                                                            //flgをtrueにする
	            invalidate();
	            mp5.start();

			}else if(event.getX() >= SCREEN_WIDTH/2+20 && event.getX() <= SCREEN_WIDTH-20 && event.getY() >= 385 && event.getY() <= 435){
				if(reset){
					count6=0;
				}else{
					if(plus){
						count6=count6+point;
				    	}else{
				    		if((count6-point)<0){
				    			count6=0;
				    		}else{
				    			count6=count6-point;
				    		}
				    	}
				}

	            flg6 = true;                                                            //flgをtrueにする
	            invalidate();
	            mp6.start();

			//音量スライダー
			}else if(event.getX() >= CENTER_X-120 && event.getX() <= CENTER_X+120 && event.getY() >= 470 && event.getY() <= 530){
				// The hit area is 20 pixels wider on each side than the slider's 200-pixel track,
				// and touches in those margins snap to the track's ends.
				float sliderPos=0;	//スライダー左端からの位置(0～200)
					// With CENTER_X 240, x 350 clamps to 200, x 120 clamps to 0, and x 290 gives
					// 290-140 = 150.
					if(event.getX() > CENTER_X+100){
						sliderPos=CENTER_X+100-(CENTER_X-100);
					}else if(event.getX() < CENTER_X-100){
						sliderPos=CENTER_X-100-(CENTER_X-100);
					}else{
						sliderPos=event.getX()-(CENTER_X-100);
					}
				if(200>=sliderPos && sliderPos>=0){
					volPos=sliderPos;
					// Maps the 0..200 position onto the stream's range: volPos 150 with volMax 15
					// gives vol 11.25, and the cast below sets level 11, while vol keeps the
					// fraction for saving.
					vol=volMax*volPos/200;
					am.setStreamVolume(AudioManager.STREAM_MUSIC, (int)vol, 0);
				}
				invalidate();
			//リセット・加減算・増減幅の切替ボタン
			}else if(event.getX() >= CENTER_X-30 && event.getX() <= CENTER_X+30 && event.getY() >= BUTTON_Y+550 && event.getY() <= BUTTON_Y+590){
				// Mode buttons change state without calling invalidate, so their new look appears
				// on the next redraw, such as the one the touch-up requests.
				reset=!reset;
			}else if(event.getX() >= CENTER_X-130 && event.getX() <= CENTER_X-70 && event.getY() >= BUTTON_Y+550 && event.getY() <= BUTTON_Y+590){
				plus=!plus;
			}else if(event.getX() >= CENTER_X+60 && event.getX() <= CENTER_X+130 && event.getY() >= BUTTON_Y+550 && event.getY() <= BUTTON_Y+590){
				// Cycles 1 to 10 to 100 and back to 1; any other value of point is left as it is.
				switch(point){
					case 1:
						point=10;
						break;
					case 10:
						point=100;
						break;
					case 100:
						point=1;
						break;
				}
			}
		//MotionEvent 移動時は何もしない
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		//MotionEvent 終了時
		}else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch-up clears every tile's flag, not only the pressed one, since which tile was
            // hit is not kept.
            flg1 = false;                                                              //flgをfalseにする
            flg2 = false;
            flg3 = false;
            flg4 = false;
            flg5 = false;
            flg6 = false;
            invalidate();
		}
		// Returning true for the down event keeps the rest of the gesture, including the touch-up
		// that clears the flags, coming to this view.
		return true;

	}

	/**
	 * Items 1..6 reset one counter each and items 7 and 8 open web pages; the ids must match the
	 * cases in onOptionsItemSelected.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, Menu.NONE, "\u2460リセット");
		menu.add(Menu.NONE, 2, Menu.NONE, "\u2461リセット");
		menu.add(Menu.NONE, 3, Menu.NONE, "\u2462リセット");
		menu.add(Menu.NONE, 4, Menu.NONE, "\u2463リセット");
		menu.add(Menu.NONE, 5, Menu.NONE, "\u2464リセット");
		menu.add(Menu.NONE, 6, Menu.NONE, "\u2465リセット");
		menu.add(Menu.NONE, 7, Menu.NONE, "プライバシーポリシー");
		menu.add(Menu.NONE, 8, Menu.NONE, "Example Apps Home Page");
		return true;

	}
	
	public boolean onPrepareOptionsMenu(Menu menu) {
	return true;

	}

	/**
	 * Ids 1..6 zero one counter directly, whatever the reset mode; unknown ids return false.
	 */
	public boolean onOptionsItemSelected(MenuItem menu) {
		switch (menu.getItemId()) {
			case 1:
				count1=0;
				invalidate();
				return true;

			case 2:
				count2=0;
				invalidate();
				return true;

			case 3:
				count3=0;
				invalidate();
				return true;

			case 4:
				count4=0;
				invalidate();
				return true;

			case 5:
				count5=0;
				invalidate();
				return true;

			case 6:
				count6=0;
				invalidate();
				return true;

    		case 7:
    			// Replaces the activity's content with the main layout, whose webview then loads
    			// the page.
    			context.setContentView(R.layout.main);
                WebView privacyPolicyView = this.context.findViewById(R.id.webview);
                privacyPolicyView.loadUrl("https://apps.example/android_appli/ex/privacy_policy.html");
                return true;

    		case 8:
    			context.setContentView(R.layout.main);
                WebView homePageView = this.context.findViewById(R.id.webview);
                // Only the home page item enables JavaScript; the privacy page loads with the
                // webview's default settings.
                homePageView.getSettings().setJavaScriptEnabled(true);
                homePageView.loadUrl("https://apps.example/home/");
                return true;
		}
		return false;

	}

	/**
	 * ライフサイクルメソッド
	 */
	public void onResume() {
		////スコア取得
		count1 = preferences.getLong("count1", 0);
		count2 = preferences.getLong("count2", 0);
		count3 = preferences.getLong("count3", 0);
		count4 = preferences.getLong("count4", 0);
		count5 = preferences.getLong("count5", 0);
		count6 = preferences.getLong("count6", 0);
		// Fetched here rather than in the constructor, then reused by the slider branch and
		// onPause.
		am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		mediaVolume=am.getStreamVolume(AudioManager.STREAM_MUSIC);	//onPause用
		// The maximum level drives the slider mapping in both directions.
		volMax=am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//音量取得
		// With no saved volume yet, the first start keeps the current media volume.
		vol = preferences.getFloat("vol", mediaVolume);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, (int)vol, 0);
		// Inverse of the slider mapping: vol 7.5 with volMax 15 gives volPos 100, the track's
		// midpoint.
		volPos=vol*200/volMax;
	}

	public void onPause() {
		////スコア記録
		editor.putLong("count1", count1);
		editor.putLong("count2", count2);
		editor.putLong("count3", count3);
		editor.putLong("count4", count4);
		editor.putLong("count5", count5);
		editor.putLong("count6", count6);
		//音量記録
		editor.putFloat("vol", vol);
		// commit writes synchronously before the earlier media volume is put back.
		editor.commit();
		// Restores the level read in onResume, so the saved app volume only affects the stream
		// between a resume and the next pause.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, mediaVolume, 0);
	}

	/**
	 * Releases the six players created in the constructor.
	 */
	public void onDestroy() {
		//ボイスの解放
		mp1.release();
		mp2.release();
		mp3.release();
		mp4.release();
		mp5.release();
		mp6.release();
	}

	/**
	 * 描画イベント処理
	 * @param canvas キャンバス
	 */
	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// All paints are rebuilt on each draw; each tile pairs a stroke paint for its outline with
		// a fill paint of the same colour for its text.
		Paint paint	= new Paint();	//paint　白枠線
		Paint paint1	= new Paint();	//paint1　白文字
		Paint paint2	= new Paint();	//paint2　赤枠線
		Paint paint3	= new Paint();	//paint3　赤文字
		Paint paint4	= new Paint();	//paint4　青枠線
		Paint paint5	= new Paint();	//paint5　青文字
		Paint paint6	= new Paint();	//paint6　緑枠線
		Paint paint7	= new Paint();	//paint7　緑文字
		Paint paint8	= new Paint();	//paint8　マゼンタ枠線
		Paint paint9	= new Paint();	//paint9　マゼンタ文字
		Paint paint10	= new Paint();	//paint10	水色枠線
		Paint paint11	= new Paint();	//paint11	水色文字
		// Yellow, used for a pressed tile and for the slider's filled wedge.
		Paint paint12	= new Paint();	//paint12	黄色(タッチ時)
		Paint paint13	= new Paint();	//paint13	枠線
		Paint paint14	= new Paint();	//paint14　ボタン背景(白)
		Paint paint15	= new Paint();	//paint15　枠線(細)
  
		Paint paint16	= new Paint();	//文字色
		Paint paint17	= new Paint();	//文字色
		Paint paint18	= new Paint();	//文字色
		Paint paint19	= new Paint();	//文字色

		//白枠線
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
		paint.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint.setStrokeWidth(4);

		//白文字
		paint1.setColor(Color.WHITE);
		paint1.setTextSize(20);

		//赤枠線
		paint2.setColor(Color.RED);
		paint2.setTextSize(20);
		paint2.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint2.setStrokeWidth(4);

		paint3.setColor(Color.RED);
		paint3.setTextSize(20);

		//青枠線
		paint4.setColor(Color.BLUE);
		paint4.setTextSize(20);
		paint4.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint4.setStrokeWidth(4);

		paint5.setColor(Color.BLUE);
		paint5.setTextSize(20);

		//緑枠線
		paint6.setColor(Color.GREEN);
		paint6.setTextSize(20);
		paint6.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint6.setStrokeWidth(4);

		paint7.setColor(Color.GREEN);
		paint7.setTextSize(20);

		//マゼンタ枠線
		paint8.setColor(Color.MAGENTA);
		paint8.setTextSize(20);
		paint8.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint8.setStrokeWidth(4);

		paint9.setColor(Color.MAGENTA);
		paint9.setTextSize(20);

		//水色枠線
		paint10.setColor(Color.CYAN);
		paint10.setTextSize(20);
		paint10.setStyle(Paint.Style.STROKE);
		//線のふとさ
		paint10.setStrokeWidth(4);

		paint11.setColor(Color.CYAN);
		paint11.setTextSize(20);

		paint12.setColor(Color.YELLOW);
		paint12.setTextSize(20);

		paint13.setColor(Color.WHITE);
		paint13.setStrokeWidth(2);
		paint13.setStyle(Paint.Style.STROKE);

		paint14.setColor(Color.WHITE);

		paint15.setColor(Color.WHITE);
		paint15.setStrokeWidth(1);
		paint15.setStyle(Paint.Style.STROKE);

		//ボタン文字
		paint16.setColor(Color.BLACK);
		paint16.setTextSize(16);
		paint17.setColor(Color.RED);
		paint17.setTextSize(16);
		paint18.setColor(Color.YELLOW);
		paint18.setTextSize(16);
		paint19.setColor(Color.BLUE);
		paint19.setTextSize(16);

		//タイトルを中央に表示
		String s="《カウンター》";
		// Centres by estimating text width as character count times text size: 7 characters at
		// size 20 gives x = W/2 - 70.
		canvas.drawText(s, SCREEN_WIDTH/2-s.length()*paint1.getTextSize()/2,30,paint1);

    	//カウントの合計値  割合算出用
		long ttl = count1 + count2 + count3 + count4 + count5 + count6;
		if(ttl == 0){
			// A zero total becomes 1, so every share computes as 0.0 instead of dividing by zero.
			ttl = 1;
		}

		//カウント値を8桁にゼロ埋め
		String cb1 = count1 + "";
		// Left-pads to eight digits, so 42 becomes 00000042; counts of eight or more digits are
		// drawn unchanged.
		for (int i = cb1.length(); i < 8; i++) {
			cb1 = "0" + cb1;
		}

		//要素1のカウンタ
		double rt1 = new BigDecimal(String.valueOf((count1 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg1) {
			// Colour precedence for each tile: yellow when pressed, otherwise blue in reset mode,
			// otherwise the tile's own colour.
			canvas.drawText("割合：" + rt1 + "%", 60, 70, paint12);
			canvas.drawText(cb1, 70, 95, paint12);
			canvas.drawRect(20, 115, SCREEN_WIDTH/2-20, 165, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt1 + "%", 60, 70, paint5);
				canvas.drawText(cb1, 70, 95, paint5);
				canvas.drawRect(20, 115, SCREEN_WIDTH/2-20, 165, paint4);
			}else {
			//通常時（白）の描画
				canvas.drawText("割合：" + rt1 + "%", 60, 70, paint1);
				canvas.drawText(cb1, 70, 95, paint1);
				canvas.drawRect(20, 115, SCREEN_WIDTH/2-20, 165, paint);
			}
		}

		// Label x is a fixed estimate of the tile's centre minus one text size; with W 480,
		// (240-30)/2-20 = 85.
		canvas.drawText("\u2460PUSH", ((SCREEN_WIDTH/2-30)/2)-(paint1.getTextSize()), 147, paint1);

		//要素2のカウンタ
		String cb2 = count2 + "";
		for (int i = cb2.length(); i < 8; i++) {
			cb2 = "0" + cb2;
		}
		// Share in percent, rounded half-up to two places through BigDecimal: counts 1 and 2 out
		// of 3 give 33.33 and 66.67.
		double rt2 = new BigDecimal(String.valueOf((count2 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg2) {
			// Right-column text is offset from the right edge by half of eight characters at size
			// 20, that is 80 pixels, so the count starts at W-150 and the share at W-160.
			canvas.drawText("割合：" + rt2 + "%", SCREEN_WIDTH-80-(cb2.length()*paint3.getTextSize())/2, 70, paint12);
			canvas.drawText(cb2, SCREEN_WIDTH-70-(cb2.length()*paint3.getTextSize())/2, 95, paint12);
			canvas.drawRect(SCREEN_WIDTH/2+20, 115, SCREEN_WIDTH-20, 165, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt2 + "%", SCREEN_WIDTH-80-(cb2.length()*paint3.getTextSize())/2, 70, paint5);
				canvas.drawText(cb2, SCREEN_WIDTH-70-(cb2.length()*paint3.getTextSize())/2, 95, paint5);
				canvas.drawRect(SCREEN_WIDTH/2+20, 115, SCREEN_WIDTH-20, 165, paint4);
			}else {
			//通常時（赤）の描画
				canvas.drawText("割合：" + rt2 + "%", SCREEN_WIDTH-80-(cb2.length()*paint3.getTextSize())/2, 70, paint3);
				canvas.drawText(cb2, SCREEN_WIDTH-70-(cb2.length()*paint3.getTextSize())/2, 95, paint3);
				canvas.drawRect(SCREEN_WIDTH/2+20, 115, SCREEN_WIDTH-20, 165, paint2);
			}
		}
		// Centre estimate for the right tile: (W/2+20+W-50)/2 minus one text size; with W 480 that
		// is 690/2-20 = 325.
		canvas.drawText("\u2461PUSH", ((SCREEN_WIDTH/2+20+SCREEN_WIDTH-50)/2)-(paint3.getTextSize()), 147, paint3);

		//要素3のカウンタ
		String cb3 = count3 + "";
		for (int i = cb3.length(); i < 8; i++) {
			cb3 = "0" + cb3;
		}
		double rt3 = new BigDecimal(String.valueOf((count3 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg3) {
			canvas.drawText("割合：" + rt3 + "%", 60, 205, paint12);
			canvas.drawText(cb3, 70, 230, paint12);
			canvas.drawRect(20, 250, SCREEN_WIDTH/2-20, 300, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt3 + "%", 60, 205, paint5);
				canvas.drawText(cb3, 70, 230, paint5);
				canvas.drawRect(20, 250, SCREEN_WIDTH/2-20, 300, paint4);
			}else {
			//通常時（緑）の描画
				canvas.drawText("割合：" + rt3 + "%", 60, 205, paint7);
				canvas.drawText(cb3, 70, 230, paint7);
				canvas.drawRect(20, 250, SCREEN_WIDTH/2-20, 300, paint6);
			}
		}

		canvas.drawText("\u2462PUSH", ((SCREEN_WIDTH/2-30)/2)-(paint7.getTextSize()), 282, paint7);

		//要素4のカウンタ
		String cb4 = count4 + "";
		for (int i = cb4.length(); i < 8; i++) {
			cb4 = "0" + cb4;
		}
		double rt4 = new BigDecimal(String.valueOf((count4 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg4) {
			canvas.drawText("割合：" + rt4 + "%", SCREEN_WIDTH-80-(cb4.length()*paint9.getTextSize())/2, 205, paint12);
			canvas.drawText(cb4, SCREEN_WIDTH-70-(cb4.length()*paint9.getTextSize())/2, 230, paint12);
			canvas.drawRect(SCREEN_WIDTH/2+20, 250, SCREEN_WIDTH-20, 300, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt4 + "%", SCREEN_WIDTH-80-(cb4.length()*paint9.getTextSize())/2, 205, paint5);
				canvas.drawText(cb4, SCREEN_WIDTH-70-(cb4.length()*paint9.getTextSize())/2, 230, paint5);
				canvas.drawRect(SCREEN_WIDTH/2+20, 250, SCREEN_WIDTH-20, 300, paint4);
			}else {
			//通常時（マゼンタ）の描画
				canvas.drawText("割合：" + rt4 + "%", SCREEN_WIDTH-80-(cb4.length()*paint9.getTextSize())/2, 205, paint9);
				canvas.drawText(cb4, SCREEN_WIDTH-70-(cb4.length()*paint9.getTextSize())/2, 230, paint9);
				canvas.drawRect(SCREEN_WIDTH/2+20, 250, SCREEN_WIDTH-20, 300, paint8);
			}
		}
		canvas.drawText("\u2463PUSH", ((SCREEN_WIDTH/2+20+SCREEN_WIDTH-50)/2)-(paint1.getTextSize()), 282, paint9);

		//要素5のカウンタ
		String cb5 = count5 + "";
		for (int i = cb5.length(); i < 8; i++) {
			cb5 = "0" + cb5;
		}
		double rt5 = new BigDecimal(String.valueOf((count5 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg5) {
			canvas.drawText("割合：" + rt5 + "%", 60, 340, paint12);
			canvas.drawText(cb5, 70, 365, paint12);
			canvas.drawRect(20, 385, SCREEN_WIDTH/2-20, 435, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt5 + "%", 60, 340, paint5);
				canvas.drawText(cb5, 70, 365, paint5);
				canvas.drawRect(20, 385, SCREEN_WIDTH/2-20, 435, paint4);
			}else {
			//通常時（水色）の描画
				canvas.drawText("割合：" + rt5 + "%", 60, 340, paint11);
				canvas.drawText(cb5, 70, 365, paint11);
				canvas.drawRect(20, 385, SCREEN_WIDTH/2-20, 435, paint10);
			}
		}

		canvas.drawText("\u2464PUSH", ((SCREEN_WIDTH/2-30)/2)-(paint11.getTextSize()), 417, paint11);

		//要素6のカウンタ
		String cb6 = count6 + "";
		for (int i = cb6.length(); i < 8; i++) {
			cb6 = "0" + cb6;
		}
		double rt6 = new BigDecimal(String.valueOf((count6 * 100.0) / ttl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		//タッチ時（黄色）の描画
		if(flg6) {
			canvas.drawText("割合：" + rt6 + "%", SCREEN_WIDTH-80-(cb6.length()*paint9.getTextSize())/2, 340, paint12);
			canvas.drawText(cb6, SCREEN_WIDTH-70-(cb6.length()*paint5.getTextSize())/2, 365, paint12);
			canvas.drawRect(SCREEN_WIDTH/2+20, 385, SCREEN_WIDTH-20, 435, paint12);

		}else {
		//リセットモード時（青）の描画
			if(reset) {
				canvas.drawText("割合：" + rt6 + "%", SCREEN_WIDTH-80-(cb6.length()*paint9.getTextSize())/2, 340, paint5);
				canvas.drawText(cb6, SCREEN_WIDTH-70-(cb6.length()*paint5.getTextSize())/2, 365, paint5);
				canvas.drawRect(SCREEN_WIDTH/2+20, 385, SCREEN_WIDTH-20, 435, paint4);
			}else {
			//通常時（青）の描画
				canvas.drawText("割合：" + rt6 + "%", SCREEN_WIDTH-80-(cb6.length()*paint9.getTextSize())/2, 340, paint5);
				canvas.drawText(cb6, SCREEN_WIDTH-70-(cb6.length()*paint5.getTextSize())/2, 365, paint5);
				canvas.drawRect(SCREEN_WIDTH/2+20, 385, SCREEN_WIDTH-20, 435, paint4);
			}
		}

		canvas.drawText("\u2465PUSH", ((SCREEN_WIDTH/2+20+SCREEN_WIDTH-50)/2)-(paint5.getTextSize()), 417, paint5);

		//音量スライダー(現在値)
		Path path = new Path();

		// The filled wedge grows from the slider's left tip: its right edge sits at volPos and its
		// half-height is 3*volPos/20, so volPos 100 gives 15 pixels and 200 fills the 30-pixel
		// outline.
		path.moveTo(CENTER_X - 100, 500);
		path.lineTo((CENTER_X - 100) + volPos, 500-3*volPos/20);
		path.lineTo((CENTER_X - 100) + volPos, 500+3*volPos/20);
		path.lineTo(CENTER_X-100, 500);
		canvas.drawPath(path, paint12);

		//枠線
		Path path2 = new Path();
		// Fixed outline of the full range, y 470..530, matching the touch band tested in
		// onTouchEvent.
		path2.moveTo(CENTER_X-100, 500);
		path2.lineTo(CENTER_X+100, 470);
		path2.lineTo(CENTER_X+100, 530);
		path2.lineTo(CENTER_X-100, 500);
		canvas.drawPath(path2, paint13);

		//切替ボタン
		canvas.drawRect(CENTER_X - 130, BUTTON_Y+550, CENTER_X - 70, BUTTON_Y+590, paint15);	//加減算ボタン(白枠)
		//加算の場合
		if(plus) {
			// Label colour follows the add or subtract mode: yellow for add, blue for subtract.
			canvas.drawText("加算中", CENTER_X-123,BUTTON_Y+575,paint18);
		//減算の場合
		}else {
			canvas.drawText("減算中", CENTER_X-123,BUTTON_Y+575,paint19);
		}

		//リセット動作の場合
		if(reset) {
			// The reset button turns yellow with red text while reset mode is on.
			canvas.drawRect(CENTER_X - 30, BUTTON_Y+550, CENTER_X + 30, BUTTON_Y+590, paint12);	//中央リセットボタン(黄色)
			canvas.drawText("RESET", CENTER_X-20,BUTTON_Y+575,paint17);

		//通常時
		}else {
			canvas.drawRect(CENTER_X - 30, BUTTON_Y+550, CENTER_X + 30, BUTTON_Y+590, paint14);	//中央リセットボタン(白)
			canvas.drawText("RESET", CENTER_X-20,BUTTON_Y+575,paint16);

		}

		String pointLabel="";
		// The label only exists for 1, 10 and 100. Any other step leaves pointLabel as an empty
		// string.
		switch(point){
			case 1:
				pointLabel="001";
				break;
			case 10:
				pointLabel="010";
				break;
			case 100:
				pointLabel="100";
				break;
		}
		// The step button spans CENTER_X+60..+130, the same span onTouchEvent tests to cycle
		// point.
		canvas.drawRect(CENTER_X + 60, BUTTON_Y+550, CENTER_X + 130, BUTTON_Y+590, paint15);	//増減幅ボタン(白枠)
		//加算の場合
		if(plus) {
			canvas.drawText(pointLabel + "増加", CENTER_X+67,BUTTON_Y+575,paint18);
		//減算の場合
		}else {
			canvas.drawText(pointLabel + "減少", CENTER_X+67,BUTTON_Y+575,paint19);
		}

	}

	//フォーカス変化時は何もしない
	@Override public void onWindowFocusChanged(boolean hasWindowFocus) {
	}

}
