/*
 * Routes in-game purchases to one of several billing SDKs, chosen from the SIM operator code.
 * putOPERATOR sets the shared PHONE_PAY_TYPE and, for the mobile operator, loads the saved SDK
 * choice from a private file seeded from an asset. initAPIFromApplication, initAPIFromActivitySpd
 * and initAPIFromActivity then start the matching SDK, and the last of these stores the activity
 * that pay, onPause and onResume rely on. pay maps a game purchase index to the SDK's goods id
 * through getPayGoodsId. All state is static, so putOPERATOR must run first and
 * initAPIFromActivity must run before any pay call.
 */
package com.game.hytc.dthtd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.unicom.dcLoader.Utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.apache.http.util.EncodingUtils;

public class PayAPI {
	
	/**
	 * Values held in PHONE_PAY_TYPE; OPERATOR_NOSIM is also what remains when the SIM operator
	 * code matches none of the known codes.
	 */
	public static final int OPERATOR_NOSIM		= -1;
	public static final int OPERATOR_UNICOM		= 1;
	public static final int OPERATOR_TELECOM	= 2;
	public static final int OPERATOR_MOBILE		= 3;
	
	/**
	 * Choices for MOBILE_INIT_SDK_TYPE and MOBILE_USE_SDK_TYPE, matching the digit on each side of
	 * the '=' in the saved config file.
	 */
	public static final int MOBILE_SDK_MM		= 0;
	public static final int MOBILE_SDK_H		= 1;
	
	/**
	 * Set only by putOPERATOR; every init, lifecycle and pay method branches on it, so it must be
	 * filled before any of them runs.
	 */
	private static int PHONE_PAY_TYPE			= OPERATOR_NOSIM;
	
	//-------------------------------PAY_IDX_START-------------------------------
	public static final int GAME_PAY_IDX_P_G_1		= 0;
	public static final int GAME_PAY_IDX_P_G_2		= 10;
	public static final int GAME_PAY_IDX_P_G_3		= 20;
	public static final int GAME_PAY_IDX_P_G_4		= 30;
	public static final int GAME_PAY_IDX_P_G_5		= 50;
	public static final int GAME_PAY_IDX_P_G_6		= 1000;
	public static final int GAME_PAY_IDX_P_G_7		= 1010;
	
	/**
	 * The _SPD indices are aliases: getPayGoodsId returns the same goods id for P_G_SPD as for
	 * P_G_4, and for P_M_SPD as for P_M_1.
	 */
	public static final int GAME_PAY_IDX_P_G_SPD	= 100;
	
	public static final int GAME_PAY_IDX_P_M_1		= 40;
	public static final int GAME_PAY_IDX_P_M_SPD	= 110;
	
	public static final int GAME_PAY_IDX_P_CZLB		= 70;
	public static final int GAME_PAY_IDX_P_HHLB		= 80;
	public static final int GAME_PAY_IDX_P_FIN		= 90;
	
	public static final int GAME_PAY_IDX_P_CZZHLB	= 1020;
	public static final int GAME_PAY_IDX_P_HHZHLB	= 1021;
	
	public static final int GAME_PAY_IDX_P_MTLZ		= 60;
	//-------------------------------PAY_IDX_END-------------------------------
	
	private static final String YDMM_APPID		= "YOUR_MM_APP_ID";
	private static final String YDMM_APPKEY		= "YOUR_MM_APP_KEY";
	
	/**
	 * Set by initAPIFromActivity; pay, onPause, onResume, showProgressDialog and updateMobileFile
	 * use it, so they need that call first.
	 */
	public static AppActivity fActivity			= null;
	
	/**
	 * Assigned only on the MM init path; pay's MM branch calls order on it.
	 */
	public static Purchase purchase;
	private static YDMM_IAPListener mListener;	
	private static ProgressDialog mProgressDialog = null;
	
	/**
	 * Makes initAPIFromActivitySpd redirect at most once per process.
	 */
	private static boolean firstInitGameActivity = true;
	
	/**
	 * MOBILE_INIT_SDK_TYPE is the digit left of '=' in the config file and MOBILE_USE_SDK_TYPE the
	 * digit right of it, the SDK that init and pay actually use; both stay 0 (MM) until
	 * mobileWFile parses a two-part value.
	 */
	public static int MOBILE_INIT_SDK_TYPE = 0;
	public static int MOBILE_USE_SDK_TYPE = 0;
	
	/**
	 * Creates the dialog lazily and shows it only if it is hidden, so repeated calls do not stack
	 * dialogs; fActivity must already be set.
	 */
	private static void showProgressDialog() {
	    if (mProgressDialog == null) {
	        mProgressDialog = new ProgressDialog(fActivity);
	        mProgressDialog.setIndeterminate(true);
	        mProgressDialog.setMessage("请稍候...");
	    }
	    if (!mProgressDialog.isShowing()) {
	    	mProgressDialog.show();
	    }
	}
	
    public static void dismissProgressDialog() {
	    if (mProgressDialog != null && mProgressDialog.isShowing()) {
	        mProgressDialog.dismiss();
	    }
	}
    
    public static void putOPERATOR(Context cont) {
    	// Reset first, so a later call on a device with no known operator code does not keep an
    	// old type.
    	PHONE_PAY_TYPE = OPERATOR_NOSIM;
    	TelephonyManager telManager = (TelephonyManager) cont.getSystemService(Context.TELEPHONY_SERVICE);
	    String operator = telManager.getSimOperator();
	    //判断运营商
	    if(operator == null) return;
	    if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
	    	PHONE_PAY_TYPE = OPERATOR_MOBILE;
	    	// Only the mobile operator reads the SDK config, so the MOBILE_*_SDK_TYPE fields stay
	    	// at their defaults for other operators.
	    	mobileWFile(cont);
	    } else if (operator.equals("46001")) {
	    	PHONE_PAY_TYPE = OPERATOR_UNICOM;
	    } else if (operator.equals("46003")) {
	    	PHONE_PAY_TYPE = OPERATOR_TELECOM;
	    }
    }
    
	public static void initAPIFromApplication(Context context){
		
		// Only the unicom SDK and the mobile H SDK get application-level setup; every other
		// combination returns here.
		if(PHONE_PAY_TYPE != OPERATOR_UNICOM && PHONE_PAY_TYPE != OPERATOR_MOBILE)return;
		if(PHONE_PAY_TYPE == OPERATOR_MOBILE  && MOBILE_USE_SDK_TYPE != MOBILE_SDK_H)return;
		
		if(PHONE_PAY_TYPE == OPERATOR_UNICOM){
			// The listener passed at init is empty; per-purchase results come through the
			// UnicomPaylistener given to each pay call.
			Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener(){
			                  @Override
			                  public void PayResult(String paycode, int thirdResultCode, int flag, String result) {

			                  }
			              });
		} else if(PHONE_PAY_TYPE == OPERATOR_MOBILE) {	
			if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_H){
		    	System.loadLibrary("megjb");
			}
		}
		
	}
	
	/**
	 * Returns false after launching the H SDK's open activity by action string and finishing the
	 * passed activity, so the caller can skip its own setup; every later call, and every non-H
	 * setup, returns true.
	 */
	public static boolean initAPIFromActivitySpd(AppActivity _fActivity){
		
		boolean independentSDK = true;
		
		if(firstInitGameActivity && PHONE_PAY_TYPE == OPERATOR_MOBILE && MOBILE_USE_SDK_TYPE == MOBILE_SDK_H ){
			
			firstInitGameActivity = false;
			
		    Intent intent = new Intent("com.game.hytc.dthtd.cn.cmgame.billing.api.GameOpenActivity");
		    _fActivity.startActivity(intent); 
		    _fActivity.finish();
		    independentSDK = false;
		}
		 
		return independentSDK;
		
	}
	
	public  static void initAPIFromActivity(AppActivity _fActivity){
		
		// Stored before the branches, so onPause, onResume and pay have an activity even for
		// operators that need no init here.
		fActivity = _fActivity;
		
		if(PHONE_PAY_TYPE == OPERATOR_TELECOM){
	        EgamePay.init(fActivity);
		} else if(PHONE_PAY_TYPE == OPERATOR_MOBILE) {
            if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_MM){
            	
                // Built here, so showProgressDialog below only shows this dialog rather than
                // creating its own.
                mProgressDialog = new ProgressDialog(fActivity);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setMessage("请稍候.....");

                YDMM_IAPHandler iapHandler = new YDMM_IAPHandler(fActivity);
                mListener = new YDMM_IAPListener(fActivity, iapHandler);
    			
                purchase = Purchase.getInstance();
                // A failure in setAppInfo is only logged, and init is still attempted.
                try {
                	purchase.setAppInfo(YDMM_APPID, YDMM_APPKEY);
                } catch (Exception e1) {
                	e1.printStackTrace();
        		}	
    	        {
        			try {
        				purchase.init(fActivity, mListener);
        			} catch (Exception e) {
        				e.printStackTrace();
        				// On init failure the method returns before showing the progress dialog.
        				return;
        			}
        			showProgressDialog();
    	        }
    	    } else if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_H) {
    	    	
    	    	// Posted to AppActivity.handler so the H SDK starts on that handler's thread; the
    	    	// music setting it reports is passed to GameJ2C as 1 or 0.
    	    	AppActivity.handler.post(new Runnable(){
    				@Override
    				public void run() {
    					
    			    	GameInterface.initializeApp(fActivity);
    			    	boolean isOpenSound = GameInterface.isMusicEnabled();
    			    	GameJ2C.updateGameSound(isOpenSound ? 1 : 0);
    					
    				}				
    			});
			
    	    }

	    }
		
	}
	
	 /**
	  * Looks up the goods id by operator first, then, for the mobile operator, by
	  * MOBILE_USE_SDK_TYPE. Any index with no match, OPERATOR_NOSIM, or a use type other than 0 or
	  * 1 falls through to "000". Example: with the telecom operator, payIdx 100 (P_G_SPD) hits the
	  * P_G_4 line and returns "TOOL6".
	  */
	 public static String getPayGoodsId(int payIdx) {
		 if(PHONE_PAY_TYPE == OPERATOR_MOBILE) {
			 if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_MM){
				 if (payIdx == GAME_PAY_IDX_P_G_1) return "30000883134802";
				 if (payIdx == GAME_PAY_IDX_P_G_2) return "30000883134803";
				 if (payIdx == GAME_PAY_IDX_P_G_3) return "30000883134804";	
				 if (payIdx == GAME_PAY_IDX_P_G_4 || payIdx == GAME_PAY_IDX_P_G_SPD) return "30000883134806";	
				 if (payIdx == GAME_PAY_IDX_P_M_1 || payIdx == GAME_PAY_IDX_P_M_SPD) return "30000883134814";	
				 if (payIdx == GAME_PAY_IDX_P_G_5) return "30000883134801";	
				 if (payIdx == GAME_PAY_IDX_P_MTLZ) return "30000883134811";	
				 if (payIdx == GAME_PAY_IDX_P_CZLB) return "30000883134807";
				 if (payIdx == GAME_PAY_IDX_P_HHLB) return "30000883134808";	
				 if (payIdx == GAME_PAY_IDX_P_FIN) return "30000883134809";
				 if (payIdx == GAME_PAY_IDX_P_G_6) return "30000883134805";	
				 if (payIdx == GAME_PAY_IDX_P_G_7) return "30000883134810";
				 if (payIdx == GAME_PAY_IDX_P_CZZHLB) return "30000883134812";
				 if (payIdx == GAME_PAY_IDX_P_HHZHLB) return "30000883134813";
			 } else if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_H) {
				 if (payIdx == GAME_PAY_IDX_P_G_1) return "002";
				 if (payIdx == GAME_PAY_IDX_P_G_2) return "003";
				 if (payIdx == GAME_PAY_IDX_P_G_3) return "004";	
				 if (payIdx == GAME_PAY_IDX_P_G_4 || payIdx == GAME_PAY_IDX_P_G_SPD) return "006";	
				 if (payIdx == GAME_PAY_IDX_P_M_1 || payIdx == GAME_PAY_IDX_P_M_SPD) return "014";	
				 if (payIdx == GAME_PAY_IDX_P_G_5) return "001";	
				 if (payIdx == GAME_PAY_IDX_P_MTLZ) return "011";	
				 if (payIdx == GAME_PAY_IDX_P_CZLB) return "007";
				 if (payIdx == GAME_PAY_IDX_P_HHLB) return "008";	
				 if (payIdx == GAME_PAY_IDX_P_FIN) return "009";
				 if (payIdx == GAME_PAY_IDX_P_G_6) return "005";	
				 if (payIdx == GAME_PAY_IDX_P_G_7) return "010";
				 if (payIdx == GAME_PAY_IDX_P_CZZHLB) return "012";
				 if (payIdx == GAME_PAY_IDX_P_HHZHLB) return "013";
			 }  			 
		  } else if(PHONE_PAY_TYPE == OPERATOR_TELECOM) {
			 if (payIdx == GAME_PAY_IDX_P_G_1) return "TOOL2";
			 if (payIdx == GAME_PAY_IDX_P_G_2) return "TOOL3";
			 if (payIdx == GAME_PAY_IDX_P_G_3) return "TOOL4";	
			 if (payIdx == GAME_PAY_IDX_P_G_4 || payIdx == GAME_PAY_IDX_P_G_SPD) return "TOOL6";	
			 if (payIdx == GAME_PAY_IDX_P_M_1 || payIdx == GAME_PAY_IDX_P_M_SPD) return "TOOL13";	
			 if (payIdx == GAME_PAY_IDX_P_G_5) return "TOOL1";	
			 if (payIdx == GAME_PAY_IDX_P_MTLZ) return "TOOL10";	
			 if (payIdx == GAME_PAY_IDX_P_CZLB) return "TOOL7";
			 if (payIdx == GAME_PAY_IDX_P_HHLB) return "TOOL8";	
			 if (payIdx == GAME_PAY_IDX_P_FIN) return "TOOL9";
			 if (payIdx == GAME_PAY_IDX_P_G_6) return "TOOL5";	
			 if (payIdx == GAME_PAY_IDX_P_G_7) return "TOOL1";
			 if (payIdx == GAME_PAY_IDX_P_CZZHLB) return "TOOL11";
			 if (payIdx == GAME_PAY_IDX_P_HHZHLB) return "TOOL12";
		  } else if(PHONE_PAY_TYPE == OPERATOR_UNICOM) {
			 if (payIdx == GAME_PAY_IDX_P_G_1) return "002";
			 if (payIdx == GAME_PAY_IDX_P_G_2) return "003";
			 if (payIdx == GAME_PAY_IDX_P_G_3) return "004";	
			 if (payIdx == GAME_PAY_IDX_P_G_4 || payIdx == GAME_PAY_IDX_P_G_SPD) return "006";	
			 if (payIdx == GAME_PAY_IDX_P_M_1 || payIdx == GAME_PAY_IDX_P_M_SPD) return "014";	
			 if (payIdx == GAME_PAY_IDX_P_G_5) return "001";	
			 if (payIdx == GAME_PAY_IDX_P_MTLZ) return "011";	
			 if (payIdx == GAME_PAY_IDX_P_CZLB) return "007";
			 if (payIdx == GAME_PAY_IDX_P_HHLB) return "008";	
			 if (payIdx == GAME_PAY_IDX_P_FIN) return "009";
			 if (payIdx == GAME_PAY_IDX_P_G_6) return "005";	
			 if (payIdx == GAME_PAY_IDX_P_G_7) return "010";
			 if (payIdx == GAME_PAY_IDX_P_CZZHLB) return "012";
			 if (payIdx == GAME_PAY_IDX_P_HHZHLB) return "013";
		  }
		  return "000";
	  }
	 
	 /**
	  * Forwards the lifecycle only for telecom and unicom; other operators do nothing here.
	  */
	 public static void onPause(){
		 if(PHONE_PAY_TYPE == OPERATOR_TELECOM){
			 EgameAgent.onPause(fActivity);
		 }else if(PHONE_PAY_TYPE == OPERATOR_UNICOM) {
			 Utils.getInstances().onPause(fActivity);
		 }
	 }
	 
	 public static void onResume(){
		 if(PHONE_PAY_TYPE == OPERATOR_TELECOM){
			 EgameAgent.onResume(fActivity);
		 }else if(PHONE_PAY_TYPE == OPERATOR_UNICOM) {
			 Utils.getInstances().onResume(fActivity);
		 }
		 // Runs for every operator, after the SDK resume call.
		 AppActivity.sendMessageOnResume();
	 }
	 
	 
	 /**
	  * Dispatches on PHONE_PAY_TYPE; the default branch handles the mobile operator and picks the
	  * SDK by MOBILE_USE_SDK_TYPE, doing nothing if that is neither 0 nor 1.
	  */
	 public static void pay(final int payIdx , final String goodsName, int rmbFen) {
		 
		 switch(PHONE_PAY_TYPE){
			case OPERATOR_NOSIM:
				AppActivity.sendNoSimCard();
				break;
			case OPERATOR_TELECOM:
				smsPayEntry_TELECOM(fActivity, getPayGoodsId(payIdx) , goodsName);
				break;
			case OPERATOR_UNICOM:
					// The unicom and H calls are posted to AppActivity.handler, while the telecom
					// and MM calls run directly on the caller's thread.
					Runnable runts = new Runnable(){
						@Override
						public void run() {
							Utils.getInstances().pay(fActivity,getPayGoodsId(payIdx), new UnicomPaylistener());
							                          
						}					
					};
					AppActivity.handler.post(runts);
					break;
			default:
				if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_MM){
					purchase.order(fActivity, getPayGoodsId(payIdx), mListener);
				} else if(MOBILE_USE_SDK_TYPE == MOBILE_SDK_H) {	
	    			Runnable runtsH = new Runnable(){
	    				@Override
	    				public void run() {
	    			        GameInterface.IPayCallback hPayCallback = new GameInterface.IPayCallback() {
	    			            @Override
	    			            public void onResult(int resultCode, String billingIndex, Object obj) {
	    			                // Code 1 sends message 1 with a success text, code 2 sends 0
	    			                // with a failure text, and any other code is reported as a
	    			                // cancel and also sends 0.
	    			                switch (resultCode) {
	    			                    case 1:
	    			                    	AppActivity.sendMessage(1);
	    			                    	AppActivity.sendMakeText("购买成功");
	    			                        break;
	    			                    case 2:
	    			                    	AppActivity.sendMessage(0);
	    			                    	AppActivity.sendMakeText("购买失败");
	    			                        break;
	    			                    default:
	    			                    	AppActivity.sendMessage(0);
	    			                    	AppActivity.sendMakeText("支付取消");
	    			                        break;
	    			                }
	    			            }
	    			        };
	    			        
	    			        String paycode = getPayGoodsId(payIdx);
	    			        GameInterface.doBilling(fActivity, true, true, paycode, null, 
	    			                		hPayCallback);
	    					
	    				}				
	    			};
	    			AppActivity.handler.post(runtsH);
				}
				break;
		 }

	 }
	 
	/**
	 * Passes the goods id as toolsAlias and the name as toolsDesc. Unlike the H path, this
	 * listener does not call sendMessage; it records 1 for success, or 0 for failure and cancel,
	 * through setWaitResumeToPayCallBackWhat, and sends a text whose failure form includes
	 * errorInt.
	 */
	public static void smsPayEntry_TELECOM(Context cont,String payGoodsId,String payGoodsName) {
        HashMap<String, String> payParams = new HashMap<String, String>();
        payParams.put("toolsAlias", payGoodsId);
        payParams.put("toolsDesc", payGoodsName);

        EgamePay.pay(cont, payParams, new EgamePayListener() {
            public void paySuccess(Map<String, String> params) {
            	AppActivity.setWaitResumeToPayCallBackWhat(1);
            	AppActivity.sendMakeText("支付成功");
            }

            public void payFailed(Map<String, String> params, int errorInt) {
            	AppActivity.setWaitResumeToPayCallBackWhat(0);
            	AppActivity.sendMakeText("支付失败(错误代码:" + errorInt + ")");
            }

            public void payCancel(Map<String, String> params) {
            	AppActivity.setWaitResumeToPayCallBackWhat(0);
            	AppActivity.sendMakeText("支付已取消");
            }
        });
    }
	
	/**
	 * Keeps the saved SDK choice in a private file as a three-character "init=use" string such as
	 * "0=1". A missing file or a stored value of any other length makes it read the asset of the
	 * same name, strip BOM and space characters, keep the first three characters (or "0=0" if
	 * fewer remain) and save that. Example: an asset reading "1 = 0" plus a newline becomes "1=0",
	 * which sets init 1 and use 0.
	 */
	public static void mobileWFile(Context cont) {
		String fileName = "mb_coni.dthtd"; 
		String readStr = readFile(cont, fileName);
		boolean needReread = true;
		if(readStr!=null) {
			if(readStr.length()==3) 
			{
				needReread = false;
			}
		}
		if(needReread) {
			String asReadStr = readAssetsFile(cont, "mb_coni.dthtd");
			asReadStr = asReadStr.replaceAll("\uFEFF", "");
			asReadStr = asReadStr.replaceAll(" ", "");
			
			asReadStr = asReadStr.length() >= 3 ? asReadStr.substring(0, 3) : "0=0";
			
			writeFile(cont, fileName, asReadStr);
			readStr = asReadStr;
		}
		// Only a two-part split updates the fields; a part that is not a number makes
		// Integer.parseInt throw out of this method.
		String[] SDKtype = readStr.split("=");
		//0=mm 1=h
		if(SDKtype.length==2) {
			MOBILE_INIT_SDK_TYPE = Integer.parseInt(SDKtype[0]);
			MOBILE_USE_SDK_TYPE  = Integer.parseInt(SDKtype[1]);
		}
	}
	/**
	 * A state of 1 keeps the init SDK; any other state switches to the other SDK. Only the file is
	 * rewritten, and only when the result differs from MOBILE_USE_SDK_TYPE; the static fields keep
	 * their values until mobileWFile reads the file again. Example: init 0, use 0 and mmState 0
	 * give nextSDK 1 and write "0=1".
	 */
	public static void updateMobileFile(int mmState,int hState) {
		int nextSDK = MOBILE_USE_SDK_TYPE;
		if(MOBILE_INIT_SDK_TYPE == MOBILE_SDK_MM){
			nextSDK = mmState == 1 ? MOBILE_SDK_MM : MOBILE_SDK_H; 
		}else if(MOBILE_INIT_SDK_TYPE == MOBILE_SDK_H){
			nextSDK = hState == 1 ? MOBILE_SDK_H : MOBILE_SDK_MM; 
		}
		if(MOBILE_USE_SDK_TYPE!=nextSDK) {			
			String fileName = "mb_coni.dthtd";
			String strCon = MOBILE_INIT_SDK_TYPE+"="+nextSDK;
			writeFile(fActivity, fileName, strCon);
		}
	}
	
	/**
	 * Returns an empty string if the asset cannot be opened or read, which mobileWFile turns into
	 * "0=0". The buffer is sized from available() and filled by a single read.
	 */
	public static String readAssetsFile(Context cont, String fileName) {
		String res = "";
		try{
		    InputStream fin = cont.getResources().getAssets().open(fileName);
		    int length = fin.available();
		    byte [] buffer = new byte[length];
		    fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		    fin.close();
		}catch(Exception e){
		    e.printStackTrace();
		}
		return res;
	}
	
	public static void writeFile(Context cont, String fileName, String writestr) {
		try{
		    // MODE_PRIVATE replaces any earlier contents of the file.
		    FileOutputStream fout = cont.openFileOutput(fileName, Context.MODE_PRIVATE);
		    byte [] bytes = writestr.getBytes();
		    fout.write(bytes);
		    fout.close();
		}catch(Exception e){
		    e.printStackTrace();
		}
	}
	
	public static String readFile(Context cont, String fileName) {
		String res = null;
		try{
			// res becomes an empty string before the file is opened, so a missing file returns ""
			// rather than null, and mobileWFile treats that as a wrong length.
			res = new String();
		    FileInputStream fin = cont.openFileInput(fileName);
		    int length = fin.available();
		    byte [] buffer = new byte[length];
		    fin.read(buffer);
		    res = EncodingUtils.getString(buffer, "UTF-8");
		    fin.close();
		}catch(Exception e){
		    e.printStackTrace();
		}
		return res;
	}
}
