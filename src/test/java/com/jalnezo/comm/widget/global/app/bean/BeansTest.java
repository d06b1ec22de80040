package com.jalnezo.comm.widget.global.app.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalnezo.proto.PbData;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.JsonField;

/** Each bean parses a sample of its API's JSON, as the app's API layer does (JsonField.GSON). */
public class BeansTest {

    /** The JSON with ' for ", to keep the samples short. */
    static <T> T parse(String json, Class<T> type) {
        return JsonField.GSON.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void hotListsFillEachSource() {
        AllInOneHotResp.DataDTO data = parse("{'code':200,'msg':'ok','data':{"
                + "'baidu':[{'index':'1','trend':'up','keyword':'雪','brief':'b'}],"
                + "'weibo':[{'hotword':'w','hotwordnum':'99','hottag':'热'}],"
                + "'zhihu':[{'hot':'5万','name':'z','url':'https://z/1'}],"
                + "'douyin':[{'word':'d','hotindex':7,'label':3,'hothum':'h'}],"
                + "'bili':[{'name':'n','showname':'s','url':'https://b/1'}]}}", AllInOneHotResp.class).getData();
        assertEquals("雪", data.getBaidu().get(0).getKeyword());
        assertEquals("99", data.getWeibo().get(0).getHotwordnum());
        assertEquals("5万", data.getZhihu().get(0).getHot());
        assertEquals(Integer.valueOf(7), data.getDouyin().get(0).getHotindex());
        assertEquals("s", data.getBili().get(0).getShowname());
    }

    @Test
    public void bingImageKeepsItsFields() {
        BingTodayImgResp resp = parse("{'images':[{'startdate':'20240101','urlbase':'/th?id=A','wp':true,'drk':1,"
                + "'hs':[]}],'tooltips':{'next':'下一个'}}", BingTodayImgResp.class);
        BingTodayImgResp.ImagesDTO image = resp.getImages().get(0);
        assertEquals("20240101", image.getStartdate());
        assertEquals("/th?id=A", image.getUrlbase());
        assertTrue(image.getWp());
        assertEquals(Integer.valueOf(1), image.getDrk());
        assertEquals("下一个", resp.getTooltips().getNext());
    }

    @Test
    public void movieMapsItsSnakeCaseKeys() {
        DoubanMovResp.DataDTO movie = parse("{'code':200,'data':{'mov_id':'1','mov_title':'霸王别姬','mov_rating':'9.6',"
                + "'mov_year':1993,'mov_type':['剧情','爱情'],'daily_word':'风华绝代','gettime':1700000000}}",
                DoubanMovResp.class).getData();
        assertEquals("霸王别姬", movie.getMovTitle());
        assertEquals("9.6", movie.getMovRating());
        assertEquals(Integer.valueOf(1993), movie.getMovYear());
        assertEquals(List.of("剧情", "爱情"), movie.getMovType());
        assertEquals("风华绝代", movie.getDailyWord());
        assertEquals(Integer.valueOf(1700000000), movie.getGettime());
    }

    @Test
    public void goodsListFillsBothOffers() {
        GoodsListRespBody.DataDTO goods = parse("{'code':200,'data':{"
                + "'forever':{'amount':'68','day':36500,'original_price':'98','type':'2','type_name':'永久'},"
                + "'month':{'amount':'6','day':31,'original_price':'9','type':'1','type_name':'月度'}}}",
                GoodsListRespBody.class).getData();
        assertEquals("98", goods.getForever().getOriginalPrice());
        assertEquals("永久", goods.getForever().getTypeName());
        assertEquals(Integer.valueOf(31), goods.getMonth().getDay());
        assertEquals("月度", goods.getMonth().getTypeName());
    }

    @Test
    public void messageBoardRepliesFillTheirData() {
        MessageBoardGetResp.DataDTO board = parse("{'code':200,'data':{'pickNick':'小松鼠','selfSendCount':3,"
                + "'pickUserMsg':'你好','selfUserMsg':'在吗'}}", MessageBoardGetResp.class).getData();
        assertEquals("小松鼠", board.getPickNick());
        assertEquals(Integer.valueOf(3), board.getSelfSendCount());
        assertEquals("在吗", board.getSelfUserMsg());
        assertEquals("阿狸", parse("{'code':200,'data':{'nick':'阿狸'}}", MessageBoardPickUserResp.class).getData().getNick());
    }

    @Test
    public void loginReplyFillsItsAccountFields() throws Exception {
        LoginResp resp = parse("{'code':0,'msg':'ok','data':{'token':'t1','userType':2,'vipExpiryDate':1893456000000}}",
                LoginResp.class);
        assertEquals(0, resp.getCode());
        assertEquals("ok", resp.getMsg());
        assertEquals("t1", field(resp.getData(), "token"));
        assertEquals(1893456000000L, field(resp.getData(), "vipExpiryDate"));
        assertNull(field(resp.getData(), "userNick"));
    }

    /** DataBean's accessors are protected native code, so its fields are read directly. */
    static Object field(Object bean, String name) throws Exception {
        Field field = bean.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(bean);
    }

    @Test
    public void accountClassesLoadButTheirProtectedAccessorsStayClosed() throws Exception {
        for (Class<?> type : new Class<?>[] {LoginInfo.class, LoginResp.DataBean.class, PbData.AccountInfo.class}) {
            assertEquals(type, Class.forName(type.getName(), true, getClass().getClassLoader()));
        }
        assertThrows(UnsatisfiedLinkError.class, LoginInfo::isLogin);
        assertThrows(UnsatisfiedLinkError.class, () -> new LoginResp.DataBean().getToken());
        PbData.AccountInfo.Builder builder = new PbData.AccountInfo.Builder().setStrToken("t1");
        assertThrows(UnsatisfiedLinkError.class, builder::ͱ);
    }
}
