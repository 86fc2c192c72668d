// Part of the backend stand-in (see Backend): the canteen list, the daily ordering from a canteen's
// menu, and the mobile check (templates, their items, check records and a record's PDF). A canteen's
// menu is weekly: each seed "menus" row holds one breakfast, lunch and dinner dish (the FoodDto
// fields) and the weekdays (1 Monday .. 7 Sunday) it is served on.
package sajg.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CanteenApi {

    private final Backend b;

    CanteenApi(Backend backend) {
        b = backend;
    }

    void register() {
        b.on("/baseinfos/getAllDataPageForAppRprefectory.gx", this::canteens);
        b.on("/baseinfos/getIvdayMenudtlsDataForAppIvdayMenumas.gx", this::menu);
        b.on("/app/createForAppAppDiancan.gx", this::order);
        b.on("/baseinfos/getDataForAppMbCheckMas.gx", p -> page(b.where("checkTemplates", "fdeptNo", p.getOrDefault("deptNo", "")), p));
        b.on("/baseinfos/itemsForAppMbCheckLog.gx", p -> b.where("checkItems", "fmasId", p.getOrDefault("fmasId", "")).toString());
        b.on("/baseinfos/updateForAppMbCheckLog.gx", this::saveCheck);
        b.on("/baseinfos/pdfForAppMbCheckLog.gx", this::checkPdf);
    }

    /** The canteens under query_fdeptNo, narrowed by school, canteen and a part of the name; page of limit (0: all). */
    private String canteens(Map<String, String> p) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : b.under("refectories", p.getOrDefault("query_fdeptNo", ""))) {
            if (matches(c, "fschoolId", p.get("query_fschoolId")) && matches(c, "frefectoryId", p.get("query_frefectoryId"))
                    && c.get("frefectoryName").getAsString().contains(p.getOrDefault("frefectoryName", ""))) items.add(c);
        }
        return page(items, p);
    }

    /** {"total", "items"}: the page of limit records (0: all) the parameters ask for. */
    static String page(List<JsonObject> items, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", "0"));
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        JsonArray paged = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            if (limit == 0 || (i >= (page - 1) * limit && i < page * limit)) paged.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", items.size());
        answer.add("items", paged);
        return answer.toString();
    }

    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || o.get(field).getAsString().equals(value);
    }

    /** The dishes of frefectoryId's menu on the weekday of fcreateAt ("yyyy-MM-dd"); [] when none. */
    private String menu(Map<String, String> p) {
        int weekday = LocalDate.parse(p.get("fcreateAt")).getDayOfWeek().getValue();
        JsonArray dishes = new JsonArray();
        for (JsonObject row : b.where("menus", "frefectoryId", p.getOrDefault("frefectoryId", ""))) {
            for (JsonElement day : row.getAsJsonArray("weekdays")) {
                if (day.getAsInt() == weekday) dishes.add(row);
            }
        }
        return dishes.toString();
    }

    /** Stores an order: fdate, fuserid and fcontent, the ordered dishes as [{"fitemNo": ...}]. */
    private String order(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        JsonArray items = JsonParser.parseString(p.getOrDefault("fcontent", "[]")).getAsJsonArray();
        boolean known = items.size() > 0 && !p.getOrDefault("fdate", "").isEmpty() && !p.getOrDefault("fuserid", "").isEmpty();
        for (JsonElement item : items) known &= dish(item.getAsJsonObject().get("fitemNo").getAsString());
        if (known) {
            JsonObject order = new JsonObject();
            order.addProperty("fdate", p.get("fdate"));
            order.addProperty("fuserid", p.get("fuserid"));
            order.add("items", items);
            b.store("order", order);
        }
        answer.addProperty("success", known);
        return answer.toString();
    }

    private boolean dish(String itemNo) {
        for (String field : new String[]{"fitemNo", "fitemNo2", "fitemNo3"}) {
            if (!b.where("menus", field, itemNo).isEmpty()) return true;
        }
        return false;
    }

    /** Stores a check record (its form fields, item results and attachments); refused when no item is marked. */
    private String saveCheck(Map<String, String> p) {
        JsonObject record = Backend.GSON.toJsonTree(p).getAsJsonObject();
        for (String key : new String[]{"data", "fattachImages", "fattachVoices", "fattachVedios"}) {
            record.add(key, JsonParser.parseString(p.getOrDefault(key, "[]")));
        }
        boolean marked = false;
        for (JsonElement e : record.getAsJsonArray("data")) {
            JsonObject result = e.getAsJsonObject();
            marked |= "1".equals(result.get("fpass").getAsString()) || "1".equals(result.get("fnotpass").getAsString());
        }
        JsonObject answer = new JsonObject();
        if (marked && !b.where("checkTemplates", "fid", p.getOrDefault("fcheckMasId", "")).isEmpty()) {
            record.addProperty("fid", "CR" + System.nanoTime());
            b.store("checkRecord", record);
            answer.add("fid", record.get("fid"));
        }
        answer.addProperty("success", String.valueOf(answer.has("fid")));
        return answer.toString();
    }

    /** Writes the stored check record fid as a one-page PDF under the uploads and answers its served path. */
    private String checkPdf(Map<String, String> p) throws Exception {
        JsonObject answer = new JsonObject();
        for (JsonObject r : b.stored("checkRecord", "fid", p.get("fid"))) {
            List<String> lines = new ArrayList<>();
            lines.add("移动检查记录 " + r.get("fid").getAsString());
            for (String[] f : new String[][]{{"检查部门", "fcheckDept"}, {"检查对象", "fcheckTarget"}, {"许可证号", "fpermit"},
                    {"地址", "faddress"}, {"检查结果", "fchkPersonResult"}, {"处理意见", "fchkPersonOpinion"}}) {
                lines.add(f[0] + "：" + r.get(f[1]).getAsString());
            }
            for (JsonElement e : r.getAsJsonArray("data")) {
                JsonObject result = e.getAsJsonObject();
                JsonObject item = b.where("checkItems", "fid", result.get("fitemId").getAsString()).get(0);
                String mark = "1".equals(result.get("fpass").getAsString()) ? "合格" : "1".equals(result.get("fnotpass").getAsString()) ? "不合格" : "未检查";
                lines.add(item.get("fitemCode").getAsString() + " " + item.get("fitemContent").getAsString() + "：" + mark + " " + result.get("fremark").getAsString());
            }
            lines.add("附件：图片" + r.getAsJsonArray("fattachImages").size() + " 音频" + r.getAsJsonArray("fattachVoices").size()
                    + " 视频" + r.getAsJsonArray("fattachVedios").size());
            lines.add("检查人：" + r.get("fchkPerson").getAsString() + " " + r.get("fchkPersonDate").getAsString());
            String name = r.get("fid").getAsString() + ".pdf";
            Files.write(b.uploads.resolve(name), pdf(lines));
            answer.addProperty("path", "/upload/" + name);
        }
        answer.addProperty("success", String.valueOf(answer.has("path")));
        return answer.toString();
    }

    /** A one-page PDF of the lines in the reader's own Chinese font (STSong-Light, not embedded). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 40 800 Td 18 TL");
        for (String line : lines) {
            text.append(" <");
            for (char c : line.toCharArray()) text.append(String.format("%04X", (int) c));
            text.append("> Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 7 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 6 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
