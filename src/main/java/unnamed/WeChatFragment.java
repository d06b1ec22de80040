/*
 * A MiniProgramFragment bound to the WeChat scheme from SchemeRegistry.
 */
package unnamed;

/** WeChat's mini programs. */
public class WeChatFragment extends MiniProgramFragment {

    public WeChatFragment() {
        super(SchemeRegistry.WECHAT);
    }
}
