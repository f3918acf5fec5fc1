// Stand-in for the app's server: answers the app's form POSTs from stubs/appserver.json, on 127.0.0.1.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, List<Map<String, String>>> materials = new HashMap<>();

    public AppServer(int port) {
        try {
            data = JsonParser.parseString(Files.readString(Path.of("stubs/appserver.json"))).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    //该订单已记录的材料（product_id, back_memo）
    public synchronized List<Map<String, String>> materials(String orderCode) {
        return new ArrayList<>(materials.getOrDefault(orderCode, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
            send(ex, 200, "image/png", Files.readAllBytes(Path.of("stubs/product.png")));
            return;
        }
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        switch (ex.getRequestMethod() + " " + path) {
            case "POST /product/select":
                answer = select(form.getOrDefault("LS.BRAND", ""), form.getOrDefault("product_name", ""));
                break;
            case "POST /spu/getSkuData":
            case "POST /spu/getSkuGroupData":
                answer = spu(form.getOrDefault("spu_id", ""));
                break;
            case "POST /diy/getSkuGroupData":
                answer = diy(form.getOrDefault("product_id", ""));
                break;
            case "POST /order/addCailiao":
                answer = addCailiao(form);
                break;
            default:
                send(ex, 404, "text/plain", new byte[0]);
                return;
        }
        send(ex, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private String select(String brand, String productName) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("product_name").getAsString().equals(productName)
                    && (brand.isEmpty() || p.get("brand").getAsString().equals(brand))) {
                rows.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        return o.toString();
    }

    //每个属性一行（其值按 SKU 中出现的顺序去重，逗号拼接）；每个 SKU 一条 total，sku_value 为其值的逗号拼接
    private String spu(String spuId) {
        JsonArray rows = new JsonArray();
        JsonArray totals = new JsonArray();
        JsonObject spu = data.getAsJsonObject("spus").getAsJsonObject(spuId);
        if (spu != null) {
            JsonArray attrs = spu.getAsJsonArray("attrs");
            JsonArray skus = spu.getAsJsonArray("skus");
            for (int i = 0; i < attrs.size(); i++) {
                Set<String> values = new LinkedHashSet<>();
                for (JsonElement sku : skus) {
                    values.add(sku.getAsJsonObject().getAsJsonArray("values").get(i).getAsString());
                }
                JsonObject row = new JsonObject();
                row.addProperty("attr_id", attrs.get(i).getAsString());
                row.addProperty("content", String.join(",", values));
                rows.add(row);
            }
            for (JsonElement sku : skus) {
                JsonObject total = sku.getAsJsonObject().deepCopy();
                List<String> values = new ArrayList<>();
                total.remove("values").getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                total.addProperty("sku_value", String.join(",", values));
                totals.add(total);
            }
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.add("totals", totals);
        return o.toString();
    }

    //每个规格组的选项取自各产品 skuValue 的第 i 个值（去重，保留方括号）
    private String diy(String productId) {
        JsonObject diy = data.getAsJsonObject("diy").getAsJsonObject(productId);
        if (diy == null) {
            return "{\"data\":null}";
        }
        JsonArray products = diy.getAsJsonArray("products");
        JsonArray spec = new JsonArray();
        JsonArray groups = diy.getAsJsonArray("spec");
        for (int i = 0; i < groups.size(); i++) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonElement p : products) {
                values.add(p.getAsJsonObject().get("skuValue").getAsString().split(",")[i]);
            }
            JsonArray options = new JsonArray();
            for (String v : values) {
                JsonObject option = new JsonObject();
                option.addProperty("title", v);
                options.add(option);
            }
            JsonObject group = groups.get(i).getAsJsonObject().deepCopy();
            group.add("options", options);
            spec.add(group);
        }
        JsonObject spu = new JsonObject();
        spu.add("defaultSku", diy.get("defaultSku"));
        JsonObject d = new JsonObject();
        d.add("products", products);
        d.add("spec", spec);
        d.add("spu", spu);
        d.add("fit_products", diy.get("fit_products"));
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o.toString();
    }

    //back_memo 由 app 先做过一次 URL 编码，这里再解码一次
    private String addCailiao(Map<String, String> form) {
        String orderCode = form.getOrDefault("order_code", "");
        String productId = form.getOrDefault("product_id", "");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("products")) {
            known |= e.getAsJsonObject().get("product_code").getAsString().equals(productId);
        }
        if (!"insert".equals(form.get("action")) || !data.getAsJsonObject("orders").has(orderCode) || !known) {
            return "{\"result\":\"error\"}";
        }
        Map<String, String> material = new HashMap<>();
        material.put("product_id", productId);
        material.put("back_memo", URLDecoder.decode(form.getOrDefault("back_memo", ""), StandardCharsets.UTF_8));
        materials.computeIfAbsent(orderCode, k -> new ArrayList<>()).add(material);
        return "{\"result\":\"ok\"}";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }
}
