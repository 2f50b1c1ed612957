/*
 * Part of the main server's stand-in (see EvvatecServer): the coupon shop's calls of EvvatecApi
 * (private/catch/giftishow/...). The catalogue (categories, brands, goods) is kept in memory;
 * buying spends the goods' price from the member's points and refuses when they are short.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.EvvatecServer.ApiError;

public class ShopHandlers {
    public record Category(String category, String name, String icon, String bgColor) {}

    public record Brand(String brandCode, String brandName, String brandIconImg) {}

    /** One goods item: the fields of the app's GiftyShowGoodsDetail. */
    public static class Goods {
        public final String category;
        public String brandCode, brandName, goodsCode, goodsName, goodsImg250, goodsImg500, content;
        public int price, validPrdDate;
        public long saleCount, viewCount;

        public Goods(String category, Brand brand, String goodsCode, String goodsName, int price, long saleCount) {
            this.category = category;
            this.brandCode = brand.brandCode();
            this.brandName = brand.brandName();
            this.goodsCode = goodsCode;
            this.goodsName = goodsName;
            this.goodsImg250 = "";
            this.goodsImg500 = "";
            this.content = goodsName;
            this.price = price;
            this.validPrdDate = 30;
            this.saleCount = saleCount;
        }
    }

    public static final List<Category> categories = new ArrayList<>();
    public static final Map<String, Brand> brands = new LinkedHashMap<>();
    public static final Map<String, Goods> goods = new LinkedHashMap<>();

    static {
        categories.add(new Category("CAFE", "Cafe", "", "#FFF3E0"));
        categories.add(new Category("CONVENIENCE", "Convenience store", "", "#E3F2FD"));
        Brand bean = brand("B01", "Bean House"), leaf = brand("B02", "Tea Leaf"), corner = brand("B03", "Corner Mart");
        add(new Goods("CAFE", bean, "G001", "Americano", 4500, 120));
        add(new Goods("CAFE", bean, "G002", "Cafe latte", 5000, 80));
        add(new Goods("CAFE", leaf, "G003", "Green tea", 4000, 60));
        add(new Goods("CONVENIENCE", corner, "G004", "Gift card 5,000", 5000, 200));
        add(new Goods("CONVENIENCE", corner, "G005", "Banana milk", 1700, 40));
        add(new Goods("CONVENIENCE", corner, "G006", "Gift card 10,000", 10000, 10));
    }

    private static Brand brand(String code, String name) {
        Brand brand = new Brand(code, name, "");
        brands.put(code, brand);
        return brand;
    }

    public static void add(Goods item) {
        goods.put(item.goodsCode, item);
    }

    static void register(EvvatecServer server) {
        server.route("GET", "private/catch/giftishow/categories", call -> categories);
        server.route("GET", "private/catch/giftishow/best/goods", call -> goods.values().stream()
                .sorted(Comparator.comparingLong((Goods g) -> g.saleCount).reversed())
                .limit(call.queryInt("count")).toList());
        server.route("GET", "private/catch/giftishow/goods", call -> {
            String category = call.query("category");
            List<Goods> list = goods.values().stream().filter(g -> g.category.equals(category)).toList();
            List<Brand> inCategory = list.stream().map(g -> brands.get(g.brandCode)).distinct().toList();
            return Map.of("brands", inCategory, "goods", list);
        });
        server.route("GET", "private/catch/giftishow/goods/{goodsCode}", call -> {
            Goods item = find(call.path("goodsCode"));
            item.viewCount++;
            return item;
        });
        server.route("POST", "private/catch/giftishow/buy/{goodsCode}", call -> {
            Goods item = find(call.path("goodsCode"));
            call.member().addPoint(-item.price, "buy " + item.goodsName);
            item.saleCount++;
            return null;
        });
    }

    private static Goods find(String code) {
        Goods item = goods.get(code);
        if (item == null) throw new ApiError(EvvatecServer.REFUSED, "No such goods.");
        return item;
    }
}
