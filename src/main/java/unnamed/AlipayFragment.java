/*
 * Mini program page bound to the Alipay entry of SchemeRegistry.
 */
package unnamed;

/** Alipay's mini programs. */
public class AlipayFragment extends MiniProgramFragment {

    public AlipayFragment() {
        super(SchemeRegistry.ALIPAY);
    }
}
