/*
 * Shows one MainView as the whole screen and passes the activity's lifecycle and options-menu
 * callbacks on to it. onCreate has to run first, because every later callback uses mainView
 * without a null check. On resume and pause the view is called after the framework's own step. On
 * destroy the view is called before it.
 */
package jp.eldeza.apli.countercalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * ****************************************************************************************************
 * メイン Activityクラス
 * ****************************************************************************************************
 */
public class MainActivity extends Activity {
	/**
	 * The only screen content; it stays null until onCreate builds it.
	 */
	private MainView mainView=null;	//カウンター画面

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView = new MainView(this);
		setContentView(mainView);
	}

	/**
	 * ライフサイクルメソッド
	 */
	@Override
	public void onResume() {
		super.onResume();
		mainView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mainView.onPause();
	}

	@Override
	public void onDestroy() {
		// The view's cleanup runs before super.onDestroy, while the activity is still fully alive.
		mainView.onDestroy();
		super.onDestroy();
	}

	//オプションメニューはViewに任せる
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Building, preparing and handling the menu all return the view's own result, so the view
		// decides whether a menu is shown and whether an item was handled.
		return mainView.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return mainView.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mainView.onOptionsItemSelected(item);
	}
}
