// Stand-in for the MM billing SDK's listener type (an outside SDK).
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap<String, String> result);
}
