/*
 * Hosts a Cocos2d-x game on Android and connects it to the PayAPI payment SDK and TalkingData
 * analytics. gameToPay stores the purchase in static fields, makes an order id, reports a charge
 * request and calls PayAPI.pay. The result comes back as a Message (what 0 or 1) on the handler
 * built in onCreate. payCallBack then queues calls into native game code on the GL thread through
 * GameJ2C. A result can also be parked with setWaitResumeToPayCallBackWhat and delivered later by
 * sendMessageOnResume, and the handler must exist before sendMakeText, sendMessage or tsGameIsDB
 * run.
 */
package com.game.hytc.dthtd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
	private static AppActivity gameActivity = null;
	/**
	 * Created only in onCreate, and only when PayAPI.initAPIFromActivitySpd returns true;
	 * otherwise it stays null.
	 */
	public static Handler handler = null;

	/**
	 * Order id shared by the charge request and the success report; each gameToPay replaces it, so
	 * only the latest purchase's id is reported. Example: time 123 and random -42 give "123|-42".
	 */
	private static String porder;
	public void pushPOrder(){
		porder = System.currentTimeMillis()+"|"+(new Random()).nextInt();
	}
	
	/**
	 * Passed both to TalkingData init and to every charge request.
	 */
	private static String channelId = "ANDROID_HYTC_3W";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		gameActivity = this;
		super.onCreate(savedInstanceState);
		// Screen flag, analytics, the handler and the second PayAPI init all depend on this call
		// returning true.
		if (PayAPI.initAPIFromActivitySpd(this)) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			TalkingDataGA.sPlatformType = 1;
			TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID",channelId);
			handler = new Handler() {
				// 0: 支付失败, 1: 支付成功
				@Override
				public void handleMessage(Message msg) {
					// Any what other than 1 counts as a failure, so the default branch matches
					// case 0.
					switch (msg.what) {
					case 0:
						payCallBack(false);
						break;
					case 1:
						payCallBack(true);
						break;
					default:
						payCallBack(false);
						break;
					}
					super.handleMessage(msg);
				}
			};
			PayAPI.initAPIFromActivity(this);
		}
	}

	public Cocos2dxGLSurfaceView onCreateView() {

		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5/6/5 red/green/blue bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	/**
	 * Describe the purchase in progress; gameToPay overwrites them, and payCallBack reads
	 * gameSmsPayIdx when the result arrives.
	 */
	private static int gameSmsPayIdx;
	private static int gameSmsPayRmb;
	private static String gameSmsPayGoodsName;

	/**
	 * The pay touch listener for the item is removed on both outcomes; only success grants the
	 * item through the native callback.
	 */
	public static void payCallBack(boolean isPayOK) {
		removePayTouchListenerJava(gameSmsPayIdx);
		if(isPayOK){
			gameAndroidPayCallBackJava(gameSmsPayIdx);
		}
	}

	/**
	 * -1 means no pending result; any other value is the Message what to send on resume.
	 */
	private static int waitResumeToPayCallBackWhat=-1;
	public static String getDeviceOSName() {
		return "Android";
	}

	public static String getDeviceOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getDeviceCountry() {
		return Locale.getDefault().getCountry();
	}

	public static String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Returns the system ANDROID_ID setting, which is not generated per call like getUuid.
	 */
	public static String getUdid() {
		return Settings.Secure.getString(getContext().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getUuid() {
		return UUID.randomUUID().toString();
	}

	public static String getAppId() {
		return getContext().getPackageName();
	}

	public static String getAppName() {
		String appName = "UNKNOWN";

		try {
			// On NameNotFoundException the label stays "UNKNOWN"; getAppVersion follows the same
			// fallback.
			appName = (String) getContext().getPackageManager()
					.getApplicationLabel(
							getContext()
									.getPackageManager()
									.getApplicationInfo(
											getContext().getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException ex) {
		}

		return appName;
	}

	public static String getAppVersion() {
		String appVersion = "UNKNOWN";
		try {
			appVersion = getContext()
					.getPackageManager()
					.getPackageInfo(getContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
		}

		return appVersion;
	}

	public static void sendNoSimCard() {
		// A missing SIM ends the purchase as a failure before the toast is shown.
		payCallBack(false);
		sendMakeText("请插入手机卡哦");
	}

	public static void sendMakeText(final String text) {
		// The Toast is posted through the handler created in onCreate, so it runs on that
		// handler's thread rather than the caller's.
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(gameActivity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void sendMessage(int what) {
		Message message = new Message();
		message.what = what;
		handler.sendMessage(message);
	}

	public static void setWaitResumeToPayCallBackWhat(int what) {
		waitResumeToPayCallBackWhat = what;
	}

	/**
	 * Sends at most once: the pending value is reset to -1 right after sending.
	 */
	public static void sendMessageOnResume() {
		if (waitResumeToPayCallBackWhat != -1) {
			sendMessage(waitResumeToPayCallBackWhat);
			waitResumeToPayCallBackWhat = -1;
		}
	}
	public static Object rtnActivity() {
		return gameActivity;
	}
	public static void gameAndroidPayCallBackJava(final int pidx){
		TDGAVirtualCurrency.onChargeSuccess(porder);
		// Native game code is always entered via queueEvent, so it runs on the GL thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				GameJ2C.gameAndroidPayCallBack(pidx);
			}
		});
	}
	public static void removePayTouchListenerJava(final int pidx){
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                GameJ2C.removePayTouchListener(pidx);
            }
        });
    }

	public void gameToPay(int _gameSmsPayRmb,int _gameSmsPayIdx,String _gameSmsPayGoodsName){
		// The amount is multiplied by 100 before being reported and passed to PayAPI.pay; for
		// example 6 becomes 600.
		gameSmsPayRmb = _gameSmsPayRmb*100;
		gameSmsPayIdx = _gameSmsPayIdx;
		gameSmsPayGoodsName = _gameSmsPayGoodsName;

		// A new order id must exist before the charge request, because onChargeSuccess later
		// reports the same porder.
		pushPOrder();
		TDGAVirtualCurrency.onChargeRequest(porder, gameSmsPayGoodsName, gameSmsPayRmb, "CNY", 0.0, channelId);
		PayAPI.pay(gameSmsPayIdx, gameSmsPayGoodsName, gameSmsPayRmb);
	}
	
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
		PayAPI.onPause();
	}

	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
		PayAPI.onResume();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/***
     * 重写dispatchKeyEvent，用于拦截BACK键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first BACK press-down opens the exit dialog and is consumed; repeats and key-up
        // events fall through to default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                new AlertDialog.Builder(this)
                .setTitle("确定离开游戏吗?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    	finish();
                        // finish alone would leave the process alive; System.exit ends it.
                        System.exit(0);
                    }
                }).show();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
	/**
	 * Posts a dialog saying the app is a pirated copy; its only button finishes the activity and
	 * exits the process.
	 */
	public void tsGameIsDB(){
		Runnable runts = new Runnable() {  
			   public void run() {  
				   new AlertDialog.Builder(gameActivity)
				   .setTitle("提示").setMessage("该应用程序为盗版")
				   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
					   @Override
					   public void onClick(DialogInterface dialog, int whichButton) {
						   finish();
						   System.exit(0);
					   }
				   }).show();
			   } 
		};
		handler.post(runts);
	}	
	/**
	 * Joins toCharsString of every signing certificate in order; returns an empty string if the
	 * package lookup fails.
	 */
	public String getSignature(){
	     PackageManager pm = getPackageManager();
	     String callingPackageName = getPackageName();
	     int signatureFlag = PackageManager.GET_SIGNATURES; 
	     PackageInfo packageInfo = null;
	     String signatureStr = "";
	     try{
	         packageInfo = pm.getPackageInfo(callingPackageName, signatureFlag);
	 
	         Signature signatures[] = packageInfo.signatures;
	         StringBuilder builder = new StringBuilder();
	         for(Signature sign:signatures){
	                builder.append(sign.toCharsString());
	         }
	         signatureStr = builder.toString();
	        }catch(PackageManager.NameNotFoundException e){
	        e.printStackTrace();
	     }
	    return signatureStr;
	 }
	/**
	 * 更新手机SDK
	 */
	public static void updateMobileUseSDK(int mmState, int hState) {
		// Forwards both state values to PayAPI unchanged.
		PayAPI.updateMobileFile(mmState, hState);
	}
}
