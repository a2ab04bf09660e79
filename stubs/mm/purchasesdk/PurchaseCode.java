// Stand-in for the MM billing SDK's answer codes (an outside SDK).
package mm.purchasesdk;

public class PurchaseCode {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_FAIL = 103;
}
