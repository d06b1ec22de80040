/*
 * The static initialiser fills both collections once, when the class loads. Each add call builds a
 * SchemeGroup under its app id and also appends that group's schemes to the flat list. Every
 * scheme therefore appears twice, in its group and in the flat list, in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The built-in URL schemes: the mini programs that the quick-start widgets offer, by app. */
public class SchemeRegistry {

    public static final int WECHAT = 0;
    public static final int ALIPAY = 1;

    /**
     * A LinkedHashMap keeps ids in insertion order, so iterating it yields group 0 before group 1.
     */
    public static final Map<Integer, SchemeGroup> groups = new LinkedHashMap<>();
    /** Those of all groups. */
    public static final List<CustomSchemes.Scheme> schemes = new ArrayList<>();

    static {
        // Arguments alternate between a display name and its scheme, two pairs here.
        add(WECHAT,
                "微信扫一扫", "weixin://scanqrcode",
                "打开微信", "weixin://");
        // Five pairs, so this group holds 5 schemes and the flat list ends with 2 + 5 = 7 entries.
        add(ALIPAY,
                "支付宝扫一扫", "alipays://platformapi/startapp?saId=10000007",
                "支付宝付款码", "alipays://platformapi/startapp?appId=20000056",
                "支付宝收钱", "alipays://platformapi/startapp?appId=20000123",
                "乘车码", "alipays://platformapi/startapp?appId=200011235",
                "蚂蚁森林", "alipays://platformapi/startapp?appId=60000002");
    }

    /** A group of name, scheme pairs. */
    private static void add(int id, String... namesAndSchemes) {
        SchemeGroup group = new SchemeGroup();
        // Steps by two through the pairs. An odd argument count would leave a name without a
        // scheme, and namesAndSchemes[i + 1] would then throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < namesAndSchemes.length; i += 2) {
            group.schemes.add(new CustomSchemes.Scheme(namesAndSchemes[i], namesAndSchemes[i + 1]));
        }
        groups.put(id, group);
        schemes.addAll(group.schemes);
    }
}
