/*
 * Stand-in for the restaurant's backend server: its state (sessions, nonces, members, baskets,
 * orders, driver jobs) and the reply of every endpoint the app posts to, computed from the request
 * and that state. Seeded from /backend/data.json.
 *
 * Reply shape: {"sessionToken": <token of the caller's session, absent on session-less calls>,
 * "minAndroidAppVersion": <n>, "result": {"status": true|false, "message": <error code>, ...}}.
 * Errors are HTTP 200 with status false and a message code the app's use cases read. The driver
 * calls carry status/message and their lists at the top level instead of under "result".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Shop {

    static final String[] DELIVERY_FLOW = {"notAccepted", "accepted", "withKitchen", "qualityCheck", "readyToDispatch", "outForDelivery", "enRoute", "deliveryFinished"};
    static final String[] COLLECTION_FLOW = {"notAccepted", "accepted", "withKitchen", "qualityCheck", "readyForCollection"};
    static final List<String> DRIVER_STATUSES = Arrays.asList("pending", "accepted", "enRoute", "processed", "unableToDeliver");
    static final Pattern POSTCODE = Pattern.compile("^([A-Z]{1,2}[0-9][A-Z0-9]?)([0-9][A-Z]{2})?$");
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    /** Driver job times, in the one form the app's DateFormatter reads: whole seconds, offset as +0000. */
    static final DateTimeFormatter JOB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    /** An error reply: the message code, plus any fields the app reads with it. */
    static final class Fail extends RuntimeException {
        final JsonObject extra;

        Fail(String code, JsonObject extra) {
            super(code, null, false, false);
            this.extra = extra;
        }

        Fail(String code) {
            this(code, null);
        }
    }

    static final class Member {
        int id, points, storeId;
        String type, email, password, firstName, lastName, telephone, addressLine1, addressLine2, town, postcode;
        String lastPostcode, resetCode, locationTime;
        Integer lastStore;
        double latitude, longitude;
        List<JsonObject> addresses = new ArrayList<>(), cards = new ArrayList<>();
        /** Cash a driver holds for each store, from delivered cash orders. */
        Map<Integer, Double> cashOwed = new TreeMap<>();
    }

    static final class Line {
        int id, itemId, sizeId, quantity;
        Map<Integer, int[]> options;
        String instructions;

        boolean sameAs(int item, int size, Map<Integer, int[]> opts, String notes) {
            if (itemId != item || sizeId != size || !Objects.equals(instructions, notes)) return false;
            if (options == null || opts == null) return options == opts;
            if (!options.keySet().equals(opts.keySet())) return false;
            for (Map.Entry<Integer, int[]> e : options.entrySet())
                if (!Arrays.equals(e.getValue(), opts.get(e.getKey()))) return false;
            return true;
        }
    }

    /** A session holds its basket: the selected store and method, lines, coupon and redeemed points. */
    static final class Session {
        final String token;
        final int submissionId;
        Member member;
        String registerId, device, postcode, coupon, orderMessage;
        double lat, lng;
        int storeId, distance, redeemed;
        boolean delivery, itemRemoved;
        final List<Line> lines = new ArrayList<>();
        final Set<Integer> removedSurcharges = new HashSet<>();
        JsonObject billing, deliveryDetails;

        Session(String token, int submissionId) {
            this.token = token;
            this.submissionId = submissionId;
        }
    }

    static final class Order {
        int id, businessOrderId, storeId, pointsEarned, pointsUsed;
        Member member;
        boolean delivery, pending;
        String gateway, state;
        double total;
        List<Line> lines;
        JsonObject json;
        Job job;
        final JsonArray enquiries = new JsonArray();
    }

    /** A delivery as a driver sees it; json is what the driver calls send. */
    static final class Job {
        int id, driverId, storeId;
        JsonObject json;
        Order order;
    }

    final JsonObject data, business;
    final String domain;
    final int businessId;
    int minVersion;
    final ZoneId zone;
    final Map<Integer, JsonObject> stores = new LinkedHashMap<>(), items = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Set<String>> couponDevices = new HashMap<>();
    final Map<String, String> mail = new HashMap<>();
    final Set<String> nonces = new HashSet<>();
    final List<Member> members = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Job> jobs = new ArrayList<>();
    /** Every push token registered, in order, once a call. */
    final List<String> pushRegistrations = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int nextOrderId = 1, nextBusinessOrderId = 1, nextMemberId = 1, nextLineId = 1, nextAddressId = 1, nextJobId = 1, facebookShares;
    long lastStamp;

    Shop(JsonObject data, String domain) {
        this.data = data;
        this.domain = domain;
        business = data.getAsJsonObject("business");
        businessId = i(business, "businessId");
        minVersion = i(data, "minAndroidAppVersion");
        for (JsonElement e : data.getAsJsonArray("stores")) stores.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("items")) items.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("categories")) categories.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("offers")) offers.put(s(e.getAsJsonObject(), "code").toUpperCase(), e.getAsJsonObject());
        zone = ZoneId.of(s(stores.values().iterator().next(), "time_zone"));
        Gson gson = new Gson();
        int maxOrderId = 0;
        for (JsonElement e : data.getAsJsonArray("members")) {
            Member m = gson.fromJson(e, Member.class);
            members.add(m);
            nextMemberId = Math.max(nextMemberId, m.id + 1);
            for (JsonObject a : m.addresses) nextAddressId = Math.max(nextAddressId, i(a, "id") + 1);
        }
        for (JsonElement e : data.getAsJsonArray("driverOrders")) {
            JsonObject src = e.getAsJsonObject(), json = src.deepCopy();
            Job j = new Job();
            j.id = i(src, "id");
            j.driverId = i(src, "driverId");
            j.storeId = i(src, "storeId");
            for (String k : new String[]{"driverId", "storeId", "inMins"}) json.remove(k);
            ZonedDateTime due = ZonedDateTime.now(zone).plusMinutes(i(src, "inMins")).truncatedTo(ChronoUnit.MINUTES);
            JsonObject st = stores.get(j.storeId);
            add(json, "storeName", s(st, "name"), "storeContactNumber", s(st, "contact_no"), "requestedDeliveryTime", due.format(JOB_TIME),
                    "estimatedDeliveryTime", due.plusMinutes(5).format(JOB_TIME), "lastUpdatedTime", stamp(),
                    "cashToReturn", "cash".equals(s(src, "paymentType")) ? d(src, "totalCost") : 0);
            j.json = json;
            jobs.add(j);
            nextJobId = Math.max(nextJobId, j.id + 1);
            maxOrderId = Math.max(maxOrderId, i(src, "businessOrderId"));
        }
        for (int n = 0; n < members.size(); n++) {
            JsonElement seeds = data.getAsJsonArray("members").get(n).getAsJsonObject().get("pastOrders");
            if (seeds != null) for (JsonElement e : seeds.getAsJsonArray()) maxOrderId = Math.max(maxOrderId, seedOrder(members.get(n), e.getAsJsonObject()));
        }
        nextBusinessOrderId = maxOrderId + 1;
    }

    /** Builds a past order through the same basket and order code the app's calls use. */
    private int seedOrder(Member m, JsonObject p) {
        Session seed = new Session("seed", 0);
        seed.member = m;
        seed.storeId = i(p, "storeId");
        seed.delivery = b(p, "delivery");
        for (JsonObject a : m.addresses)
            if (i(a, "id") == i(p, "addressId")) {
                seed.postcode = s(a, "postcode");
                seed.deliveryDetails = o("addressLine1", s(a, "address1"), "addressLine2", s(a, "address2"), "town", s(a, "city"), "postcode", seed.postcode);
            }
        for (JsonElement e : p.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            addToBasket(seed, i(l, "itemId"), in(l, "sizeId"), optionsOf(l, "options"), s(l, "instructions"), null, i(l, "quantity"));
        }
        ZonedDateTime when = ZonedDateTime.now(zone).minusDays(i(p, "daysAgo")).truncatedTo(ChronoUnit.MINUTES);
        int points = m.points;
        nextBusinessOrderId = i(p, "businessOrderId");
        Order order = createOrder(seed, stores.get(seed.storeId), s(p, "gateway"), null, when, when, false);
        m.points = points;
        jobs.remove(order.job);
        order.job = null;
        String[] flow = order.delivery ? DELIVERY_FLOW : COLLECTION_FLOW;
        setState(order, flow[flow.length - 1], null);
        return order.businessOrderId;
    }

    // ---------------------------------------------------------------- dispatch

    JsonObject handle(String name, JsonObject q) {
        switch (name) {
            case "getVersionURL.json":
                return o("result", i(q, "apiVersion") == i(data, "apiVersion")
                        ? ok("apiVersionDomain", domain, "apiVersionURL", s(data, "apiVersionURL")) : fail("UNSUPPORTED_API_VERSION"));
            case "getNonce.json": {
                String nonce = token();
                nonces.add(nonce);
                return o("result", ok("nonce", nonce));
            }
        }
        int askedBusiness = i(q, "businessId");
        if (askedBusiness != 0 && askedBusiness != businessId) return reply(null, fail("UNKNOWN_BUSINESS"));
        switch (name) {
            case "getBusinessProfile.json":
                return reply(null, businessProfile(b(q, "getHelpPages")));
            case "checkAppStyleUpdate.json":
                return reply(null, ok("lastUpdated", s(data.getAsJsonObject("appStyle"), "lastUpdated")));
            case "getAppStyle.json": {
                JsonObject style = data.getAsJsonObject("appStyle").deepCopy();
                add(style, "imagePaths", paths("style"), "status", true);
                return reply(null, style);
            }
            case "getGallery.json": {
                JsonObject gallery = data.getAsJsonObject("gallery").deepCopy();
                gallery.addProperty("status", true);
                return reply(null, gallery);
            }
        }
        Session s = session(s(q, "sessionToken"));
        try {
            return reply(s, call(name, s, q));
        } catch (Fail f) {
            JsonObject r = fail(f.getMessage());
            if (f.extra != null) for (Map.Entry<String, JsonElement> e : f.extra.entrySet()) r.add(e.getKey(), e.getValue());
            return reply(s, r);
        } catch (DriverReply d) {
            return d.reply;
        } catch (UnknownEndpoint u) {
            return null;
        }
    }

    private JsonObject call(String name, Session s, JsonObject q) {
        switch (name) {
            // session and account
            case "restoreSession.json": {
                if (s(q, "username") != null && s(q, "password") != null) {
                    checkNonce(q);
                    logIn(s, s(q, "username"), s(q, "password"));
                }
                return ok("submissionId", s.submissionId, "basket", basket(s), "member", s.member == null ? null : member(s.member));
            }
            case "login.json":
                checkNonce(q);
                logIn(s, s(q, "username"), s(q, "password"));
                return ok("member", member(s.member));
            case "logout.json":
                s.member = null;
                s.billing = null;
                s.deliveryDetails = null;
                s.redeemed = 0;
                if (Objects.equals(s.registerId, s(q, "registerId"))) s.registerId = null;
                return ok();
            case "registerGCMRegisterId.json":
                if (blank(s(q, "registerId"))) throw new Fail("INVALID_REGISTER_ID");
                s.registerId = s(q, "registerId");
                pushRegistrations.add(s.registerId);
                return ok();
            case "facebookShare.json":
                facebookShares++;
                return ok();
            case "sendPasswordResetCode.json": {
                checkNonce(q);
                Member m = byEmail(s(q, "username"));
                if (m == null) throw new Fail("INVALIDEMAIL");
                m.resetCode = String.format("%06d", random.nextInt(1000000));
                sendMail(m.email, "Your password reset code is " + m.resetCode);
                return ok();
            }
            case "passwordReset.json": {
                checkNonce(q);
                Member m = null;
                for (Member x : members) if (x.resetCode != null && x.resetCode.equals(trim(s(q, "resetCode")))) m = x;
                if (m == null) throw new Fail("INVALIDRESETCODE");
                if (!validPassword(s(q, "newPassword"))) throw new Fail("INVALIDPASSWORD");
                m.password = s(q, "newPassword");
                m.resetCode = null;
                // The reply hands the member back, as login does: the session is logged in as them.
                logIn(s, m.email, m.password);
                return ok("member", member(m));
            }
            case "compulsoryRegistration.json":
                checkNonce(q);
                register(s, q);
                return ok("basket", basket(s));
            case "getMemberAccountSummary.json": {
                Member m = needMember(s);
                store(i(q, "storeId"));
                int all = 0, special = 0;
                for (JsonObject of : activeOffers()) {
                    all++;
                    if (b(of, "isSpecial")) special++;
                }
                return ok("orderPoints", m.points, "offers", all, "specialOffers", special, "stripeSources", m.cards.size());
            }
            // addresses and locations
            case "getMemberDeliveryAddresses.json":
                return ok("addresses", needMember(s).addresses);
            case "updateMemberDeliveryAddress.json":
                updateAddress(needMember(s), q);
                return ok();
            case "lookupPostcode.json":
                return lookupPostcode(q);
            case "setUserLocation.json":
                return setLocation(s, q);
            case "changeSelectedStore.json":
                changeStore(s, q);
                return ok("basket", basket(s));
            // menu
            case "getCategoriesAndItems.json":
                return categoriesAndItems(in(q, "categoryId"));
            case "getAllCategoriesAndItems.json":
                return allCategoriesAndItems(q);
            case "getItem.json": {
                JsonObject item = items.get(i(q, "itemId"));
                if (item == null) throw new Fail("ITEM_NOT_FOUND");
                return ok("item", item(item, true), "imagePaths", paths("item"), "markerImagePaths", paths("marker"));
            }
            // basket
            case "getBasket.json":
                return ok("basket", basket(s));
            case "clearBasket.json":
                clearBasket(s);
                return ok("basket", basket(s));
            case "changeItemBasketQuantity.json": {
                // With a line id the item screen sends the line's new state, its quantity included.
                Integer lineId = in(q, "basketLineId");
                int change = i(q, "quantityChange") - (lineId == null || lineId == 0 ? 0 : line(s, lineId).quantity);
                addToBasket(s, i(q, "itemId"), in(q, "sizeId"), optionsOf(q, "options"), trim(s(q, "instructions")), lineId, change);
                return ok("basket", basket(s));
            }
            case "changeBasketLineQuantity.json": {
                Line l = line(s, i(q, "basketLineId"));
                addToBasket(s, l.itemId, l.sizeId, l.options, l.instructions, l.id, i(q, "quantityChange"));
                return ok("basket", basket(s));
            }
            case "removeBasketLine.json":
                s.lines.remove(line(s, i(q, "lineId")));
                return ok("basket", basket(s));
            case "removeTimeRestrictedItems.json":
                s.lines.removeIf(l -> b(items.get(l.itemId), "timeSaleRestriction"));
                return ok("basket", basket(s));
            case "toggleSurcharge.json":
                toggleSurcharge(s, i(q, "surcharge_type_id"));
                return ok("basket", basket(s));
            case "applyCoupon.json":
                applyCoupon(s, q);
                return ok("basket", basket(s));
            case "removeCoupon.json":
                if (s.coupon == null) throw new Fail("NO_COUPON");
                s.coupon = null;
                return ok("basket", basket(s));
            case "redeemLoyaltyPoints.json":
                redeem(s, i(q, "loyaltyPoints"));
                return ok("basket", basket(s));
            case "removeLoyaltyPoints.json":
                if (s.redeemed == 0) throw new Fail("NO_LOYALTY_POINTS");
                s.redeemed = 0;
                return ok("basket", basket(s));
            case "setBasketAddresses.json":
                checkNonce(q);
                setAddresses(s, q);
                return ok("basket", basket(s));
            // offers and payment cards
            case "getOffers.json": {
                store(i(q, "storeId"));
                JsonArray list = new JsonArray();
                for (JsonObject of : activeOffers())
                    list.add(o("name", s(of, "name"), "code", s(of, "code"), "isSpecial", b(of, "isSpecial"), "image", s(of, "image"), "termsAndConditions", s(of, "termsAndConditions")));
                return ok("couponsImagePath", s(data, "couponsImagePath"), "offers", list);
            }
            case "getStripeCustomer.json":
                return stripeCustomer(needMember(s), store(i(q, "storeId")));
            case "updateStripeSource.json":
                updateSource(s, q);
                return ok();
            // orders
            case "createSourceOrder.json":
            case "createOrder.json": {
                boolean source = name.startsWith("createSource");
                String gateway = s(q, "paymentGateway");
                boolean pending = !source && ("paypal".equals(gateway) || "stripe".equals(gateway));
                if (q.has("orderMessage")) s.orderMessage = s(q, "orderMessage"); // the note as the basket holds it at checkout
                try {
                    Order o = placeOrder(s, gateway, b(q, "asap"), s(q, "orderTime"), s(q, "source"), pending);
                    return ok("businessOrderId", o.pending ? null : o.businessOrderId, "orderId", o.id, "pointsEarned", o.pointsEarned,
                            "basket", source ? basket(s) : null, "message", "order created");
                } catch (Fail f) {
                    throw source ? new Fail(f.getMessage(), o("basket", basket(s))) : f;
                }
            }
            case "verifyPayment.json": {
                Order o = null;
                for (Order x : orders) if (x.id == i(q, "orderId") && x.member == s.member && x.pending) o = x;
                if (o == null) throw new Fail("ORDER_NOT_FOUND");
                if (blank(s(q, "paymentGatewayRef"))) throw new Fail("PAYMENT_NOT_VERIFIED");
                o.pending = false;
                complete(s, o);
                return ok("businessOrderId", o.businessOrderId, "orderId", o.id, "pointsEarned", o.pointsEarned);
            }
            case "getPastOrders.json":
                return pastOrders(needMember(s), b(q, "latestOnly"));
            case "getOrderCheckoutStatus.json": {
                Order o = order(s, i(q, "businessOrderId"));
                JsonObject r = ok("checkOutStatus", o.state, "rejectionReason", s(o.json, "rejectionReason"));
                advance(o);
                return r;
            }
            case "repeatPastOrder.json":
                repeat(s, order(s, i(q, "businessOrderId")), b(q, "clearBasket"), "delivery".equals(s(q, "deliveryMethodType")));
                return ok("basket", basket(s));
            case "sendOrderEnquiry.json": {
                Order o = order(s, i(q, "businessOrderId"));
                if (blank(s(q, "message"))) throw new Fail("EMPTY_MESSAGE");
                o.enquiries.add(o("topic", s(q, "topic"), "message", s(q, "message")));
                sendMail("store" + o.storeId, "Enquiry about order " + o.businessOrderId + " (" + s(q, "topic") + "): " + s(q, "message"));
                return ok("message", "enquiry processed");
            }
            case "getDriverLocationForOrder.json":
                return driverLocation(s, q);
            // driver
            case "getDriverOrders.json":
                throw new DriverReply(driverOrders(s, q, null, null));
            case "updateDriverOrder.json":
                throw new DriverReply(updateJob(s, q));
            case "updateDriverLocation.json": {
                Member m = needDriver(s);
                JsonElement list = q.get("locations");
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new DriverReply(driverFail(s, "NO_LOCATIONS"));
                JsonObject last = list.getAsJsonArray().get(list.getAsJsonArray().size() - 1).getAsJsonObject();
                m.latitude = d(last, "lt");
                m.longitude = d(last, "lg");
                m.locationTime = s(last, "ts");
                throw new DriverReply(o("sessionToken", s.token, "minAndroidAppVersion", minVersion, "status", true));
            }
            default:
                throw new UnknownEndpoint();
        }
    }

    /** Driver replies are not wrapped in "result". */
    static final class DriverReply extends RuntimeException {
        final JsonObject reply;

        DriverReply(JsonObject reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static final class UnknownEndpoint extends RuntimeException {
        UnknownEndpoint() {
            super(null, null, false, false);
        }
    }

    JsonObject reply(Session s, JsonObject result) {
        return o("sessionToken", s == null ? null : s.token, "minAndroidAppVersion", minVersion, "result", result);
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            s = new Session(token(), sessions.size() + 1);
            sessions.put(s.token, s);
        }
        return s;
    }

    String token() {
        return new BigInteger(130, random).toString(32);
    }

    /** Each nonce is good for one call. */
    void checkNonce(JsonObject q) {
        if (!nonces.remove(String.valueOf(s(q, "nonce")))) throw new Fail("INVALID_NONCE");
    }

    void sendMail(String to, String text) {
        mail.put(to.toLowerCase(), text);
        System.out.println("[backend] mail to " + to + ": " + text);
    }

    /** Clock time with a strictly increasing millisecond, so every change gets a new stamp. */
    String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastStamp), zone).format(ISO);
    }

    // ---------------------------------------------------------------- members

    Member byEmail(String email) {
        for (Member m : members) if (m.email.equalsIgnoreCase(trim(String.valueOf(email)))) return m;
        return null;
    }

    void logIn(Session s, String user, String password) {
        Member m = byEmail(user);
        if (m == null || !m.password.equals(password)) throw new Fail("Login credentials invalid");
        s.member = m;
        s.billing = null;
        if (s.storeId != 0) remember(s);
    }

    /** The member's last choice, which login and session restore hand back. */
    void remember(Session s) {
        s.member.lastPostcode = s.delivery ? s.postcode : null;
        s.member.lastStore = s.delivery ? null : s.storeId;
    }

    Member needMember(Session s) {
        if (s.member == null) throw new Fail("NOT_LOGGED_IN");
        return s.member;
    }

    Member needDriver(Session s) {
        if (s.member == null || !"driver".equals(s.member.type)) throw new DriverReply(driverFail(s, "NOT_A_DRIVER"));
        return s.member;
    }

    static boolean validPassword(String p) {
        return p != null && p.length() >= 6;
    }

    JsonObject member(Member m) {
        return o("type", m.type, "id", "" + m.id, "last_postcode", m.lastPostcode, "deliveryAddressCount", "" + m.addresses.size(),
                "last_collection_store_id", m.lastStore == null ? null : "" + m.lastStore, "phone_orders", "0", "loyalty_orders", "" + m.points,
                "billingDetails", billing(m));
    }

    static JsonObject billing(Member m) {
        return o("firstName", m.firstName, "lastName", m.lastName, "email", m.email, "telephone", m.telephone,
                "addressLine1", m.addressLine1, "addressLine2", m.addressLine2, "town", m.town, "postcode", m.postcode);
    }

    Member newMember(String email, String password, String first, String last, String phone) {
        if (blank(email) || !EMAIL.matcher(email.trim()).matches()) throw new Fail("INVALIDEMAIL");
        if (byEmail(email) != null) throw new Fail("USEREXISTS");
        if (!validPassword(password)) throw new Fail("INVALIDPASSWORD");
        if (blank(first) || blank(last) || blank(phone)) throw new Fail("MISSING_DETAILS");
        Member m = new Member();
        m.id = nextMemberId++;
        m.type = "customer";
        m.email = email.trim();
        m.password = password;
        m.firstName = first;
        m.lastName = last;
        m.telephone = phone;
        members.add(m);
        return m;
    }

    void register(Session s, JsonObject q) {
        String address = trim(s(q, "addressLine")), postcode = s(q, "postcode");
        if (address != null && !address.isEmpty() && normalize(postcode) == null) throw new Fail("invalid postcode");
        Member m = newMember(s(q, "email"), s(q, "password"), s(q, "firstName"), s(q, "lastName"), s(q, "telephone"));
        if (address != null && !address.isEmpty()) {
            m.addressLine1 = address;
            m.town = s(q, "city");
            m.postcode = normalize(postcode);
            m.addresses.add(o("id", nextAddressId++, "firstname", m.firstName, "lastname", m.lastName, "company_name", s(q, "companyName"),
                    "address1", address, "city", m.town, "postcode", m.postcode, "country", "GB", "driver_instructions", s(q, "deliveryInstructions")));
        }
        s.billing = billing(m);
    }

    void updateAddress(Member m, JsonObject q) {
        if (q.has("deleteAddressId")) {
            if (!m.addresses.removeIf(a -> i(a, "id") == i(q, "deleteAddressId"))) throw new Fail("ADDRESS_NOT_FOUND");
            return;
        }
        String postcode = normalize(s(q, "postcode"));
        if (postcode == null || !postcode.contains(" ")) throw new Fail("invalid postcode");
        if (blank(s(q, "address1"))) throw new Fail("ADDRESS_REQUIRED");
        JsonObject a = null;
        if (i(q, "addressId") > 0) {
            for (JsonObject x : m.addresses) if (i(x, "id") == i(q, "addressId")) a = x;
            if (a == null) throw new Fail("ADDRESS_NOT_FOUND");
        } else {
            a = o("id", nextAddressId++, "firstname", m.firstName, "lastname", m.lastName, "country", "GB");
            m.addresses.add(a);
        }
        add(a, "address1", s(q, "address1").trim(), "city", s(q, "city"), "postcode", postcode, "company_name", s(q, "companyName"), "driver_instructions", s(q, "driverInstructions"));
    }

    void setAddresses(Session s, JsonObject q) {
        String email = trim(s(q, "email"));
        if (blank(email) || !EMAIL.matcher(email).matches()) throw new Fail("INVALIDEMAIL");
        if (i(q, "updateUser") == 1 && s.member == null && s(q, "username") != null)
            s.member = newMember(s(q, "username"), s(q, "password"), s(q, "firstName"), s(q, "lastName"), s(q, "telephone"));
        String postcode = s(q, "deliveryPostcode");
        if (!blank(postcode)) {
            postcode = normalize(postcode);
            if (postcode == null) throw new Fail("invalid postcode");
            JsonObject st = stores.get(s.storeId);
            if (s.delivery && st != null && !delivers(st, district(postcode))) throw new Fail("STORE_DOES_NOT_DELIVER_TO_POSTCODE");
            s.deliveryDetails = o("addressLine1", s(q, "deliveryAddressLine1"), "addressLine2", s(q, "deliveryAddressLine2"), "town", s(q, "deliveryTown"), "postcode", postcode);
        }
        s.billing = o("firstName", s(q, "firstName"), "lastName", s(q, "lastName"), "email", email, "telephone", s(q, "telephone"),
                "addressLine1", s(q, "addressLine1"), "addressLine2", s(q, "addressLine2"), "town", s(q, "town"), "postcode", s(q, "postcode"));
        s.orderMessage = s(q, "orderMessage");
        if (s.member != null) {
            if (!blank(s(q, "firstName"))) s.member.firstName = s(q, "firstName");
            if (!blank(s(q, "lastName"))) s.member.lastName = s(q, "lastName");
            if (!blank(s(q, "telephone"))) s.member.telephone = s(q, "telephone");
        }
    }

    JsonObject stripeCustomer(Member m, JsonObject st) {
        String currency = s(st, "currencyCode").toLowerCase(), id = "cus_" + m.id;
        JsonArray sources = new JsonArray();
        // Every card is reported with created 0, funding credit, country GB and cvc_check pass. A
        // Stripe source takes these from its card and from when it was made.
        for (JsonObject c : m.cards)
            sources.add(o("id", s(c, "id"), "object", "source", "client_secret", s(c, "id") + "_secret", "created", 0, "currency", currency,
                    "customer", id, "flow", "none", "livemode", false, "metadata", new JsonArray(), "status", "chargeable", "type", "card", "usage", "reusable",
                    "owner", o("address", o("city", m.town, "country", "GB", "line1", m.addressLine1, "line2", m.addressLine2, "postal_code", m.postcode),
                            "email", m.email, "name", m.firstName + " " + m.lastName, "phone", m.telephone),
                    "card", o("brand", s(c, "brand"), "last4", s(c, "last4"), "exp_month", i(c, "exp_month"), "exp_year", i(c, "exp_year"),
                            "country", "GB", "funding", "credit", "cvc_check", "pass")));
        // The customer's created and account_balance are fixed at 0 here, and subscriptions is
        // always empty. A Stripe customer carries its real creation time and its subscriptions.
        return ok("currency", currency, "customer", o("id", id, "object", "customer", "account_balance", 0, "created", 0, "currency", currency,
                "default_source", m.cards.isEmpty() ? null : s(m.cards.get(0), "id"), "delinquent", false, "email", m.email, "livemode", false,
                "metadata", o("first_name", m.firstName, "last_name", m.lastName),
                "sources", o("object", "list", "data", sources, "has_more", false, "total_count", m.cards.size(), "url", "/v1/customers/" + id + "/sources"),
                "subscriptions", o("object", "list", "data", new JsonArray(), "has_more", false, "total_count", 0)));
    }

    static Fail cardFail(String code, String message) {
        return new Fail(message, o("error", o("code", code, "message", message)));
    }

    /** Attaches a card source made on the device and/or detaches one; the card comes from Stripe's side, not the request. */
    void updateSource(Session s, JsonObject q) {
        if (s.member == null) throw cardFail("not_logged_in", "Please log in to save a card.");
        String detach = s(q, "detachSourceIdentifier"), attach = s(q, "sourceIdentifier");
        if (detach == null && attach == null) throw cardFail("missing", "No card was given.");
        if (attach != null && !attach.matches("src_[A-Za-z0-9_]+")) throw cardFail("invalid_number", "The card could not be read.");
        if (detach != null && !s.member.cards.removeIf(c -> detach.equals(s(c, "id")))) throw cardFail("resource_missing", "No such card: " + detach);
        com.stripe.android.model.Card made = attach == null ? null : com.stripe.android.Stripe.SOURCES.get(attach);
        if (made != null && card(s.member, attach) == null) {
            int year = made.getExpYear() < 100 ? 2000 + made.getExpYear() : made.getExpYear();
            s.member.cards.add(o("id", attach, "brand", made.getBrand(), "last4", made.getLast4(), "exp_month", made.getExpMonth(), "exp_year", year));
        } else if (attach != null && card(s.member, attach) == null) {
            // A source id with no card made for it on the device is still attached in this stub,
            // as a Visa with the id's last four digits (or a number from its hash) and an expiry
            // three years on. Stripe refuses to attach a source it has no record of.
            String digits = attach.replaceAll("\\D", "");
            String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : String.format("%04d", Math.abs(attach.hashCode() % 10000));
            s.member.cards.add(o("id", attach, "brand", "Visa", "last4", last4, "exp_month", 12, "exp_year", LocalDate.now().getYear() + 3));
        }
    }

    static JsonObject card(Member m, String id) {
        for (JsonObject c : m.cards) if (s(c, "id").equals(id)) return c;
        return null;
    }

    // ---------------------------------------------------------------- stores, postcodes, times

    static String normalize(String postcode) {
        if (postcode == null) return null;
        Matcher m = POSTCODE.matcher(postcode.toUpperCase().replaceAll("\\s+", ""));
        if (!m.matches()) return null;
        return m.group(2) == null ? m.group(1) : m.group(1) + " " + m.group(2);
    }

    static String district(String normalized) {
        return normalized == null ? null : normalized.split(" ")[0];
    }

    JsonObject area(String district) {
        return district == null ? null : data.getAsJsonObject("postcodes").getAsJsonObject(district);
    }

    JsonObject store(int id) {
        JsonObject st = stores.get(id);
        if (st == null || !b(st, "active")) throw new Fail("STORE_NOT_FOUND");
        return st;
    }

    static JsonObject rules(JsonObject st) {
        return st.getAsJsonObject("rules");
    }

    boolean delivers(JsonObject st, String district) {
        return b(st, "has_deliveries") && district != null && rules(st).getAsJsonArray("deliversTo").contains(new JsonPrimitive(district));
    }

    static int metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(q / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    ZonedDateTime at(JsonObject st, String hhmm) {
        ZoneId z = ZoneId.of(s(st, "time_zone"));
        return ZonedDateTime.of(LocalDate.now(z), LocalTime.parse(hhmm), z);
    }

    /** Today's opening segments of one kind; none while a holiday message stands or the method is off. */
    JsonArray segments(JsonObject st, boolean delivery) {
        JsonArray out = new JsonArray();
        if (s(rules(st), "holidayMessage") != null || !b(st, delivery ? "has_deliveries" : "has_collections")) return out;
        for (JsonElement e : rules(st).getAsJsonArray(delivery ? "delivery" : "collection")) {
            JsonArray seg = e.getAsJsonArray();
            out.add(o("open", at(st, seg.get(0).getAsString()).format(ISO), "close", at(st, seg.get(1).getAsString()).format(ISO)));
        }
        return out;
    }

    boolean open(JsonObject st, boolean delivery, ZonedDateTime t) {
        for (JsonElement e : segments(st, delivery)) {
            JsonObject seg = e.getAsJsonObject();
            if (!t.isBefore(ZonedDateTime.parse(s(seg, "open"))) && !t.isAfter(ZonedDateTime.parse(s(seg, "close")))) return true;
        }
        return false;
    }

    boolean inSaleTime(JsonObject st, ZonedDateTime t) {
        JsonArray sale = rules(st).getAsJsonArray("restrictedSale");
        return sale == null || !t.isBefore(at(st, sale.get(0).getAsString())) && !t.isAfter(at(st, sale.get(1).getAsString()));
    }

    JsonObject businessProfile(boolean helpPages) {
        JsonObject r = business.deepCopy();
        JsonArray profiles = new JsonArray();
        for (JsonObject st : stores.values()) {
            JsonObject p = st.deepCopy();
            p.remove("rules");
            JsonArray sale = rules(st).getAsJsonArray("restrictedSale");
            add(p, "storeTimes", o("date", LocalDate.now(ZoneId.of(s(st, "time_zone"))).toString(), "holidayMessage", s(rules(st), "holidayMessage"),
                    "deliveryTimes", segments(st, true), "collectionTimes", segments(st, false)),
                    "saleStartTimeForRestrictedItems", at(st, sale.get(0).getAsString()).format(ISO),
                    "saleEndTimeForRestrictedItems", at(st, sale.get(1).getAsString()).format(ISO));
            profiles.add(p);
        }
        add(r, "storeProfiles", profiles, "storeLogoPaths", paths("logo"), "helpPagesData", helpPages ? data.get("helpPages") : null, "status", true);
        return r;
    }

    /** One path per image scale the app may ask for, e.g. images/items/1.5x at 1.5. */
    JsonArray paths(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement scale : data.getAsJsonArray("imageScales")) {
            String name = scale.getAsString().replaceAll("\\.0$", "") + "x";
            out.add(o("path", s(data.getAsJsonObject("imagePaths"), kind) + "/" + name, "scale", scale.getAsDouble()));
        }
        return out;
    }

    JsonObject lookupPostcode(JsonObject q) {
        String postcode = normalize(s(q, "postcode"));
        if (postcode == null || !postcode.contains(" ")) throw new Fail("invalid postcode");
        JsonObject area = area(district(postcode));
        if (area == null) throw new Fail("postcode could not be found");
        if (i(q, "deliveryCheckBusinessId") != 0) {
            boolean any = false;
            for (JsonObject st : stores.values()) any |= b(st, "active") && delivers(st, district(postcode));
            if (!any) throw new Fail("business cannot deliver to postcode");
        }
        JsonArray locations = new JsonArray();
        for (JsonElement street : area.getAsJsonArray("streets"))
            locations.add(o("address_line", street.getAsString(), "house_name", "", "town", s(area, "town"), "county", s(area, "county"), "postcode", postcode));
        return ok("locations", locations);
    }

    JsonObject setLocation(Session s, JsonObject q) {
        String postcode = normalize(s(q, "postcode"));
        if (postcode == null) throw new Fail("invalid postcode");
        JsonObject area = area(district(postcode));
        if (area == null) throw new Fail("postcode could not be found");
        s.postcode = postcode;
        s.lat = d(area, "lat");
        s.lng = d(area, "lng");
        if (!blank(s(q, "registerId"))) s.registerId = s(q, "registerId");
        JsonArray list = new JsonArray();
        for (JsonObject st : stores.values()) {
            if (!b(st, "active")) continue;
            int m = metres(s.lat, s.lng, d(st, "latitude"), d(st, "longitude"));
            boolean miles = "mile".equals(s(st, "distance_display_metric"));
            list.add(o("id", i(st, "id"), "distance_display_metric", s(st, "distance_display_metric"), "distance_m", m,
                    "distance", Math.round((miles ? m * 0.00062137 : m / 1000.0) * 100) / 100.0, "can_deliver", delivers(st, district(postcode)),
                    "delivery_cost", d(rules(st), "deliveryCost"), "delivery_min_spend", d(st, "delivery_min_spend"),
                    "build_time_mins", i(st, "base_order_build_time_mins"), "delivery_time_mins", i(rules(st), "deliveryMins"),
                    "advanced_order_delay_time_mins", i(st, "delivery_rules_extra_order_time_mins")));
        }
        return ok("location", o("lat", s.lat, "lng", s.lng), "stores", list);
    }

    void changeStore(Session s, JsonObject q) {
        JsonObject st = store(i(q, "store_id"));
        boolean delivery = i(q, "for_delivery") == 1;
        String postcode = blank(s(q, "postcode")) ? s.postcode : normalize(s(q, "postcode"));
        if (delivery) {
            if (!b(st, "has_deliveries")) throw new Fail("STORE_HAS_NO_DELIVERIES");
            if (!delivers(st, district(postcode))) throw new Fail("STORE_DOES_NOT_DELIVER_TO_POSTCODE");
            if (!Objects.equals(postcode, s.postcode)) {
                JsonObject area = area(district(postcode));
                s.lat = d(area, "lat");
                s.lng = d(area, "lng");
            }
            s.postcode = postcode;
            if (s.deliveryDetails != null && !delivers(st, district(s(s.deliveryDetails, "postcode")))) s.deliveryDetails = null;
        } else if (!b(st, "has_collections")) throw new Fail("STORE_HAS_NO_COLLECTIONS");
        s.storeId = i(st, "id");
        s.delivery = delivery;
        s.distance = s.postcode == null ? 0 : metres(s.lat, s.lng, d(st, "latitude"), d(st, "longitude"));
        if (s.member != null) remember(s);
    }

    // ---------------------------------------------------------------- menu

    JsonObject item(JsonObject src, boolean withOptions) {
        JsonObject j = src.deepCopy();
        j.remove("stock");
        if (!withOptions) j.remove("options");
        JsonArray markers = new JsonArray();
        if (src.has("markers")) for (JsonElement k : src.getAsJsonArray("markers")) markers.add(data.getAsJsonObject("markers").get(k.getAsString()));
        add(j, "markers", markers, "sold_out", soldOut(src) ? 1 : 0);
        return j;
    }

    static boolean soldOut(JsonObject item) {
        return i(item, "sold_out") == 1 || item.has("stock") && i(item, "stock") <= 0;
    }

    JsonObject category(JsonObject c) {
        JsonObject j = c.deepCopy();
        j.remove("parent");
        j.remove("items");
        JsonArray subs = new JsonArray();
        for (JsonObject x : categories.values()) if (i(x, "parent") == i(c, "id")) subs.add(category(x));
        j.add("subCategories", subs);
        return j;
    }

    JsonArray itemsOf(JsonObject c, boolean withOptions) {
        JsonArray out = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("items")) out.add(item(items.get(id.getAsInt()), withOptions));
        return out;
    }

    JsonObject categoriesAndItems(Integer categoryId) {
        int parent = categoryId == null ? 0 : categoryId;
        if (parent != 0 && !categories.containsKey(parent)) throw new Fail("CATEGORY_NOT_FOUND");
        JsonArray subs = new JsonArray();
        for (JsonObject c : categories.values()) if (i(c, "parent") == parent) subs.add(category(c));
        return ok("subCategories", subs, "items", parent == 0 ? new JsonArray() : itemsOf(categories.get(parent), true),
                "categoryImagePaths", paths("category"), "bannerImagePaths", paths("banner"), "listHeaderImagePaths", paths("listHeader"),
                "itemImagePaths", paths("item"), "markerImagePaths", paths("marker"));
    }

    JsonObject allCategoriesAndItems(JsonObject q) {
        store(i(q, "storeId"));
        JsonArray roots = new JsonArray();
        JsonObject byCategory = new JsonObject();
        for (JsonObject c : categories.values()) {
            if (i(c, "parent") == 0) roots.add(category(c));
            if (c.getAsJsonArray("items").size() > 0) byCategory.add("" + i(c, "id"), itemsOf(c, b(q, "loadItemSubOptions")));
        }
        return ok("categoryTitle", s(business, "rootCategoryTitle"), "businessId", "" + businessId, "categories", roots, "items", byCategory,
                "categoryImagePaths", paths("category"), "bannerImagePaths", paths("banner"), "listHeaderImagePaths", paths("listHeader"),
                "itemImagePaths", paths("item"), "markerImagePaths", paths("marker"));
    }

    // ---------------------------------------------------------------- basket

    static JsonObject find(JsonArray list, String key, int id) {
        if (list != null) for (JsonElement e : list) if (i(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    Line line(Session s, int id) {
        for (Line l : s.lines) if (l.id == id) return l;
        throw new Fail("LINE_NOT_FOUND");
    }

    /**
     * Checks chosen option values against the item: known values only, none repeated in a mutually
     * exclusive option, at least minSelected each. Returns them packed to the front of each
     * option's slots, or null when nothing is chosen.
     */
    static Map<Integer, int[]> checkOptions(JsonObject item, Map<Integer, int[]> chosen) {
        Map<Integer, int[]> out = new TreeMap<>();
        JsonArray defs = item.getAsJsonArray("options");
        if (chosen != null) for (int id : chosen.keySet()) if (find(defs, "id", id) == null) throw new Fail("INVALID_OPTIONS");
        if (defs != null) for (JsonElement e : defs) {
            JsonObject def = e.getAsJsonObject();
            int[] picked = chosen == null ? null : chosen.get(i(def, "id"));
            int[] slots = new int[i(def, "instances")];
            int filled = 0;
            if (picked != null) for (int v : picked) {
                if (v == 0) continue;
                if (filled == slots.length || find(def.getAsJsonArray("values"), "id", v) == null) throw new Fail("INVALID_OPTIONS");
                for (int k = 0; k < filled; k++) if (b(def, "mutuallyExclusive") && slots[k] == v) throw new Fail("INVALID_OPTIONS");
                slots[filled++] = v;
            }
            if (filled < i(def, "minSelected")) throw new Fail("INVALID_OPTIONS");
            if (filled > 0) out.put(i(def, "id"), slots);
        }
        return out.isEmpty() ? null : out;
    }

    /** Size price (or item price) plus option extras, charging values from the option's threshold on. */
    static double unitPrice(JsonObject item, int sizeId, Map<Integer, int[]> options) {
        double price = sizeId != 0 ? d(find(item.getAsJsonArray("sizes"), "id", sizeId), "price") : d(item, "price");
        if (options != null) for (Map.Entry<Integer, int[]> e : options.entrySet()) {
            JsonObject def = find(item.getAsJsonArray("options"), "id", e.getKey());
            int selected = 0;
            for (int v : e.getValue()) {
                JsonObject value = v == 0 ? null : find(def.getAsJsonArray("values"), "id", v);
                if (value == null || ++selected < i(def, "extraCostInstancesThreshold")) continue;
                JsonObject bySize = find(value.getAsJsonArray("extraSizeCosts"), "sizeId", sizeId);
                price += bySize != null ? d(bySize, "extraCost") : d(value, "extraCost");
            }
        }
        return price;
    }

    int quantityOf(Session s, int itemId) {
        int n = 0;
        for (Line l : s.lines) if (l.itemId == itemId) n += l.quantity;
        return n;
    }

    /** Adds (or with a negative change takes away) units of one configuration, or of one line. */
    void addToBasket(Session s, int itemId, Integer sizeId, Map<Integer, int[]> options, String notes, Integer lineId, int change) {
        JsonObject item = items.get(itemId);
        if (item == null) throw new Fail("ITEM_NOT_FOUND");
        JsonArray sizes = item.getAsJsonArray("sizes");
        int size = sizes == null ? 0 : sizeId == null || sizeId == 0 ? i(sizes.get(0).getAsJsonObject(), "id") : sizeId;
        if (size != 0 && find(sizes, "id", size) == null) throw new Fail("INVALID_SIZE");
        Map<Integer, int[]> opts = checkOptions(item, options);
        String instructions = blank(notes) ? null : notes;
        Line target = null;
        if (lineId != null && lineId != 0) {
            target = line(s, lineId);
            if (target.itemId != itemId) throw new Fail("LINE_NOT_FOUND");
        } else for (Line l : s.lines) if (l.sameAs(itemId, size, opts, instructions)) target = l;
        int quantity = (target == null ? 0 : target.quantity) + change;
        if (target == null && change <= 0) throw new Fail("INVALID_QUANTITY");
        if (change > 0 && (soldOut(item) || item.has("stock") && quantityOf(s, itemId) + change > i(item, "stock"))) throw new Fail("INSUFFICIENT_STOCK");
        if (target == null) {
            target = new Line();
            target.id = nextLineId++;
            target.itemId = itemId;
            s.lines.add(target);
        }
        target.sizeId = size;
        target.options = opts;
        target.instructions = instructions;
        target.quantity = quantity;
        if (quantity <= 0) s.lines.remove(target);
    }

    JsonObject lineJson(Line l) {
        JsonObject item = items.get(l.itemId);
        JsonObject size = find(item.getAsJsonArray("sizes"), "id", l.sizeId);
        double unit = unitPrice(item, l.sizeId, l.options);
        List<String> details = new ArrayList<>();
        details.add(s(item, "name"));
        if (size != null) details.add("Size: " + s(size, "name"));
        if (l.options != null) for (Map.Entry<Integer, int[]> e : l.options.entrySet()) {
            JsonObject def = find(item.getAsJsonArray("options"), "id", e.getKey());
            StringBuilder names = new StringBuilder();
            for (int v : e.getValue()) if (v != 0) names.append(names.length() > 0 ? ", " : "").append(s(find(def.getAsJsonArray("values"), "id", v), "name"));
            details.add(s(def, "name") + ": " + names);
        }
        if (l.instructions != null) details.add("Note: " + l.instructions);
        JsonObject options = null;
        if (l.options != null) {
            options = new JsonObject();
            for (Map.Entry<Integer, int[]> e : l.options.entrySet()) {
                JsonArray values = new JsonArray();
                for (int v : e.getValue()) values.add(v);
                options.add("" + e.getKey(), values);
            }
        }
        return o("id", l.id, "itemId", l.itemId, "shortDescription", s(item, "name"), "customerInstructions", l.instructions,
                "size", size == null ? "" : s(size, "name"), "sizeId", l.sizeId, "quantity", l.quantity, "unitPrice", round(unit),
                "pricePaid", round(unit * l.quantity), "arrayDescription", details, "optionValues", options,
                "compatibleMethods", s(item, "compatibleMethods"), "timeSaleRestriction", b(item, "timeSaleRestriction"),
                "allowSubstitution", b(item, "allowSubstitution"));
    }

    double subtotal(Session s) {
        double sum = 0;
        for (Line l : s.lines) sum += round(unitPrice(items.get(l.itemId), l.sizeId, l.options) * l.quantity);
        return round(sum);
    }

    double deliveryCost(Session s, JsonObject st, double subtotal) {
        if (!s.delivery) return 0;
        double free = d(rules(st), "freeDeliveryOver");
        return free > 0 && subtotal >= free ? 0 : d(rules(st), "deliveryCost");
    }

    double loyaltyValue(int points) {
        return points == 10 ? d(business, "loyalty_orders_10") : points == 5 ? d(business, "loyalty_orders_5") : 0;
    }

    /** The basket as the app reads it, with every cost worked out from the lines and the rules. */
    JsonObject basket(Session s) {
        JsonArray lines = new JsonArray();
        for (Line l : s.lines) lines.add(lineJson(l));
        double subtotal = subtotal(s), total = subtotal;
        JsonObject st = stores.get(s.storeId);
        // A member's billing details come with the login, a guest's with the basket.
        JsonObject r = o("store_id", s.storeId, "menuGroupId", st == null ? 0 : i(st, "menu_group_id"), "orderMessage", s.orderMessage,
                "billingDetails", s.member == null ? s.billing : null, "deliveryDetails", s.deliveryDetails,
                "lines", lines, "cost_subtotal", subtotal, "basket_item_removed", s.itemRemoved, "paymentGatewaySurcharges", data.get("paymentSurcharges"));
        s.itemRemoved = false;
        if (!s.lines.isEmpty()) {
            JsonArray charges = new JsonArray();
            double sum = 0;
            for (JsonElement e : data.getAsJsonArray("surcharges")) {
                JsonObject def = e.getAsJsonObject();
                if (def.has("belowSubtotal") && subtotal >= d(def, "belowSubtotal")) continue;
                boolean removed = s.removedSurcharges.contains(i(def, "type_id"));
                charges.add(o("type_id", i(def, "type_id"), "name", s(def, "name"), "cost", d(def, "cost"), "can_remove", b(def, "can_remove"), "removed", removed));
                if (!removed) sum += d(def, "cost");
            }
            r.add("surcharges", o("cost", round(sum), "lines", charges));
            total += sum;
        }
        if (st != null) {
            double cost = deliveryCost(s, st, subtotal);
            r.add("delivery", o("for_delivery", s.delivery ? 1 : 0, "delivery_available", s.delivery ? delivers(st, district(s.postcode)) ? 1 : 0 : b(st, "has_collections") ? 1 : 0,
                    "delivery_name", s.delivery ? "Delivery" : "Collection", "delivery_min_spend", s.delivery ? d(st, "delivery_min_spend") : 0,
                    "delivery_cost", cost, "deliveryDistanceMetres", s.distance, "delivery_time", s.delivery ? i(rules(st), "deliveryMins") : 0,
                    "build_time", i(st, "base_order_build_time_mins")));
            total += cost;
        }
        if (s.coupon != null) {
            JsonObject offer = offers.get(s.coupon);
            if (couponError(s, offer, subtotal) != null) s.coupon = null;
            else {
                double deduct = Math.min(couponDeduct(s, offer, subtotal), total);
                r.add("coupon", o("code", s(offer, "code"), "name", s(offer, "name"), "deductCost", deduct));
                total -= deduct;
            }
        }
        String system = s(business, "loyalty_system");
        if (system != null && !"none".equals(system)) {
            if (s.redeemed > 0 && (s.member == null || subtotal < d(business, "loyalty_minimum_basket_value"))) s.redeemed = 0;
            double deduct = Math.min(loyaltyValue(s.redeemed), total);
            r.add("loyaltyPoints", o("loyaltyPoints", s.redeemed, "loyaltySystem", system, "accumulatedPoints", s.member == null ? 0 : s.member.points,
                    "pointsToCurrencyRatio", loyaltyValue(5) / 5, "currencyToPointsRatio", 1 / d(business, "loyalty_order_minimum_earn_basket_value"),
                    "deductCost", round(deduct), "minimumBasketValue", d(business, "loyalty_minimum_basket_value"), "minimumPointsSpend", 5, "maximumPointsSpend", 10));
            total -= deduct;
        }
        r.addProperty("cost_total", round(Math.max(0, total)));
        return r;
    }

    void clearBasket(Session s) {
        s.lines.clear();
        s.coupon = null;
        s.redeemed = 0;
        s.removedSurcharges.clear();
    }

    void toggleSurcharge(Session s, int type) {
        JsonObject def = find(data.getAsJsonArray("surcharges"), "type_id", type);
        if (def == null) throw new Fail("SURCHARGE_NOT_FOUND");
        if (!b(def, "can_remove")) throw new Fail("SURCHARGE_NOT_REMOVABLE");
        if (!s.removedSurcharges.remove(type)) s.removedSurcharges.add(type);
    }

    List<JsonObject> activeOffers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject of : offers.values())
            if (!expired(of) && (!of.has("redemptions") || i(of, "redemptions") > 0)) out.add(of);
        return out;
    }

    static boolean expired(JsonObject offer) {
        return offer.has("expires") && LocalDate.parse(s(offer, "expires")).isBefore(LocalDate.now());
    }

    String couponError(Session s, JsonObject offer, double subtotal) {
        if (offer == null) return "CODE_NOT_RECOGNISED";
        if (expired(offer)) return "CODE_EXPIRED";
        if (offer.has("redemptions") && i(offer, "redemptions") <= 0) return "NO_REDEMPTIONS_LEFT";
        Set<String> devices = couponDevices.get(s(offer, "code"));
        if (b(offer, "oncePerDevice") && devices != null && devices.contains(s.device)) return "ALREADY_USED_FOR_THIS_DEVICE";
        if (b(offer, "collectionOnly") && s.delivery) return "FOR_COLLECTION_ONLY";
        if (offer.has("itemId") && quantityOf(s, i(offer, "itemId")) == 0) return "NO_ITEM_CORRESPONDENCE";
        if (subtotal < d(offer, "minSpend")) return "MIN_SPEND_NOT_MET";
        return null;
    }

    double couponDeduct(Session s, JsonObject offer, double subtotal) {
        double base = subtotal;
        if (offer.has("itemId")) {
            base = 0;
            for (Line l : s.lines) if (l.itemId == i(offer, "itemId")) base += unitPrice(items.get(l.itemId), l.sizeId, l.options) * l.quantity;
        }
        return round(Math.min(base, offer.has("percent") ? base * d(offer, "percent") / 100 : d(offer, "amount")));
    }

    void applyCoupon(Session s, JsonObject q) {
        if (!blank(s(q, "deviceIdentifier"))) s.device = s(q, "deviceIdentifier");
        String code = String.valueOf(trim(s(q, "couponCode"))).toUpperCase();
        JsonObject offer = offers.get(code);
        String error = couponError(s, offer, subtotal(s));
        if (error != null) throw new Fail(error, "MIN_SPEND_NOT_MET".equals(error) ? o("coupon", o("min_spend", d(offer, "minSpend"))) : null);
        if (b(offer, "excludesLoyalty") && s.redeemed > 0) throw new Fail("COUPON_EXCLUDE_LOYALTY_REWARDS");
        s.coupon = code;
    }

    void redeem(Session s, int points) {
        if (s.member == null) throw new Fail("NOT_LOGGED_IN");
        if (points != 5 && points != 10 || "none".equals(s(business, "loyalty_system"))) throw new Fail("CODE_NOT_RECOGNISED");
        if (s.member.points < points) throw new Fail("NO_REDEMPTIONS_LEFT");
        if (subtotal(s) < d(business, "loyalty_minimum_basket_value")) throw new Fail("MIN_BASKET_SPEND_NOT_MET");
        if (s.coupon != null && b(offers.get(s.coupon), "excludesLoyalty")) throw new Fail("COUPON_EXCLUDE_LOYALTY_REWARDS");
        s.redeemed = points;
    }

    // ---------------------------------------------------------------- orders

    Order order(Session s, int businessOrderId) {
        for (Order o : orders) if (o.businessOrderId == businessOrderId && o.member == s.member && s.member != null && !o.pending) return o;
        throw new Fail("ORDER_NOT_FOUND");
    }

    /** Checks the basket can be ordered now with this payment, then makes the order. */
    Order placeOrder(Session s, String gateway, boolean asap, String orderTime, String source, boolean pending) {
        Member m = needMember(s);
        if (s.lines.isEmpty()) throw new Fail("BASKET_EMPTY");
        JsonObject st = store(s.storeId);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(s(st, "time_zone"))).truncatedTo(ChronoUnit.SECONDS), when = now;
        if (!asap && !blank(orderTime)) {
            Matcher t = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(orderTime);
            try {
                if (!t.find()) throw new Fail("INVALID_ORDER_TIME");
                when = now.with(LocalTime.of(Integer.parseInt(t.group(1)), Integer.parseInt(t.group(2))));
            } catch (DateTimeException e) {
                throw new Fail("INVALID_ORDER_TIME");
            }
            if (when.isBefore(now.minusMinutes(5))) throw new Fail("ORDER_TIME_PASSED");
        }
        if (!open(st, s.delivery, now) || !open(st, s.delivery, when)) throw new Fail("STORE_CLOSED");
        for (Line l : s.lines) {
            JsonObject item = items.get(l.itemId);
            String methods = s(item, "compatibleMethods");
            if (b(item, "timeSaleRestriction") && !inSaleTime(st, when)) throw new Fail("TIME_RESTRICTED_ITEMS");
            if (methods != null && !"all".equals(methods) && "delivery".equals(methods) != s.delivery) throw new Fail("INCOMPATIBLE_ITEMS");
            if (soldOut(item) || item.has("stock") && quantityOf(s, l.itemId) > i(item, "stock")) throw new Fail("INSUFFICIENT_STOCK");
        }
        if (s.delivery) {
            if (s.deliveryDetails == null) throw new Fail("NO_DELIVERY_ADDRESS");
            if (!delivers(st, district(s(s.deliveryDetails, "postcode")))) throw new Fail("STORE_DOES_NOT_DELIVER_TO_POSTCODE");
            if (subtotal(s) < d(st, "delivery_min_spend")) throw new Fail("MIN_SPEND_NOT_MET");
        }
        double total = d(basket(s), "cost_total");
        JsonObject card = null;
        switch (String.valueOf(gateway)) {
            case "cash":
                if (!b(st, "accepts_cash_payments")) throw new Fail("CASH_NOT_ACCEPTED");
                break;
            case "stripe":
                // with no source given, Stripe charges the customer's default source: the card attached last
                card = source != null ? card(m, source) : pending || m.cards.isEmpty() ? null : m.cards.get(m.cards.size() - 1);
                if (card == null && !pending) throw new Fail("INVALID_SOURCE");
                break;
            case "paypal":
                break;
            case "loyalty_points":
                if (total != 0) throw new Fail("INVALID_PAYMENT_GATEWAY");
                break;
            default:
                throw new Fail("INVALID_PAYMENT_GATEWAY");
        }
        return createOrder(s, st, gateway, card, when, now, pending);
    }

    /**
     * Turns the basket into an order: stock, coupon and a driver job follow; the stamps and the
     * emptied basket follow too, or for a pending card or PayPal order once verifyPayment.json
     * confirms its payment.
     */
    Order createOrder(Session s, JsonObject st, String gateway, JsonObject card, ZonedDateTime when, ZonedDateTime created, boolean pending) {
        JsonObject basket = basket(s);
        Member m = s.member;
        Order o = new Order();
        o.id = nextOrderId++;
        o.businessOrderId = nextBusinessOrderId++;
        o.member = m;
        o.storeId = s.storeId;
        o.delivery = s.delivery;
        o.gateway = gateway;
        o.pending = pending;
        o.lines = new ArrayList<>(s.lines);
        JsonObject gatewayCharge = null;
        for (JsonElement e : data.getAsJsonArray("paymentSurcharges")) if (s(e.getAsJsonObject(), "code").equals(gateway)) gatewayCharge = e.getAsJsonObject();
        double extra = gatewayCharge != null && d(basket, "cost_total") > 0 ? d(gatewayCharge, "cost") : 0;
        o.total = round(d(basket, "cost_total") + extra);
        JsonArray surcharges = new JsonArray();
        if (basket.has("surcharges")) for (JsonElement e : basket.getAsJsonObject("surcharges").getAsJsonArray("lines"))
            if (!b(e.getAsJsonObject(), "removed")) surcharges.add(o("name", s(e.getAsJsonObject(), "name"), "cost", d(e.getAsJsonObject(), "cost")));
        if (extra > 0) surcharges.add(o("name", "Payment (" + gateway + ")", "cost", extra));
        JsonArray lines = new JsonArray();
        // an order line's pricePaid is what one of it cost (the order details multiply it by the quantity)
        for (JsonElement e : basket.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            lines.add(o("quantity", i(l, "quantity"), "description", s(l, "shortDescription"), "arrayDescription", l.get("arrayDescription"),
                    "unitPrice", d(l, "unitPrice"), "pricePaid", round(d(l, "pricePaid") / i(l, "quantity")), "size", s(l, "size"), "sizeId", i(l, "sizeId"),
                    "customerInstructions", s(l, "customerInstructions")));
        }
        JsonObject coupon = basket.getAsJsonObject("coupon"), billing = s.billing != null ? s.billing : billing(m), address = s.deliveryDetails;
        o.pointsUsed = s.redeemed;
        o.pointsEarned = d(basket, "cost_subtotal") >= d(business, "loyalty_order_minimum_earn_basket_value") ? 1 : 0;
        o.json = o("businessOrderId", o.businessOrderId, "orderTime", created.format(ISO), "totalCost", o.total, "businessId", businessId,
                "menuGroupId", i(st, "menu_group_id"), "storeName", s(st, "name"), "storePostcode", s(st, "postcode"),
                "coupon", coupon == null ? null : o("reference", s(coupon, "code"), "label", s(coupon, "name"), "taxable", false, "amount", d(coupon, "deductCost")),
                "paymentGateway", gateway, "lastFourDigits", card == null ? null : s(card, "last4"), "orderMessage", s.orderMessage,
                "delivery", o("isCollection", !s.delivery, "requestedDate", when.toLocalDate().toString(), "requestedTime", when.format(DateTimeFormatter.ofPattern("HH:mm")),
                        "name", s.delivery ? "Delivery" : "Collection", "cost", basket.has("delivery") ? d(basket.getAsJsonObject("delivery"), "delivery_cost") : 0,
                        "deliveryPolicyText", s(st, "deliveryText"), "deliveryAddress", !s.delivery || address == null ? null
                                : o("firstname", s(billing, "firstName"), "lastname", s(billing, "lastName"), "postcode", s(address, "postcode"),
                                "address1", s(address, "addressLine1"), "address2", s(address, "addressLine2"), "city", s(address, "town"))),
                "loyaltyOrders", o("pointsUsed", o.pointsUsed, "deductCost", d(basket.getAsJsonObject("loyaltyPoints"), "deductCost"), "pointsEarned", o.pointsEarned),
                "lines", lines, "surcharges", surcharges, "currencyCharSymbol", s(st, "currencyCharSymbol"), "currencyCode", s(st, "currencyCode"));
        setState(o, "notAccepted", null);
        for (Line l : o.lines) {
            JsonObject item = items.get(l.itemId);
            if (item.has("stock")) item.addProperty("stock", i(item, "stock") - l.quantity);
        }
        if (coupon != null) {
            JsonObject offer = offers.get(s.coupon);
            if (offer.has("redemptions")) offer.addProperty("redemptions", i(offer, "redemptions") - 1);
            if (s.device != null) couponDevices.computeIfAbsent(s(offer, "code"), k -> new HashSet<>()).add(s.device);
        }
        if (s.delivery) o.job = newJob(o, st, billing, address, when, s.orderMessage);
        orders.add(o);
        if (!pending) complete(s, o);
        return o;
    }

    /** The order is placed: the member's stamps move and the session's basket empties. */
    void complete(Session s, Order o) {
        o.member.points += o.pointsEarned - o.pointsUsed;
        clearBasket(s);
        s.orderMessage = null;
    }

    Job newJob(Order o, JsonObject st, JsonObject billing, JsonObject address, ZonedDateTime when, String message) {
        Job j = new Job();
        j.id = nextJobId++;
        j.storeId = o.storeId;
        j.order = o;
        for (Member m : members) if ("driver".equals(m.type) && m.storeId == o.storeId && j.driverId == 0) j.driverId = m.id;
        JsonArray list = new JsonArray();
        for (Line l : o.lines) list.add(o("name", s(items.get(l.itemId), "name"), "quantity", l.quantity));
        JsonObject area = area(district(s(address, "postcode")));
        boolean cash = "cash".equals(o.gateway);
        ZonedDateTime due = when.plusMinutes(i(st, "base_order_build_time_mins") + i(rules(st), "deliveryMins"));
        j.json = o("id", j.id, "businessOrderId", o.businessOrderId, "message", message, "firstname", s(billing, "firstName"), "lastname", s(billing, "lastName"),
                "contactNumber", s(billing, "telephone"), "email", s(billing, "email"), "addressLine1", s(address, "addressLine1"),
                "addressLine2", s(address, "addressLine2"), "city", s(address, "town"), "postcode", s(address, "postcode"),
                "latitude", d(area, "lat"), "longitude", d(area, "lng"), "storeName", s(st, "name"), "storeContactNumber", s(st, "contact_no"),
                "requestedDeliveryTime", due.format(JOB_TIME), "estimatedDeliveryTime", due.format(JOB_TIME), "status", "pending", "lastUpdatedTime", stamp(),
                "totalCost", o.total, "paymentType", cash ? "cash" : "card", "cashToReturn", cash ? o.total : 0, "items", list);
        jobs.add(j);
        return j;
    }

    static void setState(Order o, String state, String reason) {
        o.state = state;
        add(o.json, "checkOutStatus", state, "status", state, "rejectionReason", reason);
    }

    /**
     * Moves an order one step on after each status poll: the kitchen's steps, then for deliveries
     * "outForDelivery", after which the driver's updates move it. A cash order over the store's
     * limit is declined at the first step.
     */
    void advance(Order o) {
        JsonObject st = stores.get(o.storeId);
        double limit = d(rules(st), "cashOrderLimit");
        if ("notAccepted".equals(o.state) && "cash".equals(o.gateway) && limit > 0 && o.total > limit) {
            setState(o, "cashOrderDeclined", "Cash orders over " + s(st, "currencyCharSymbol") + String.format("%.2f", limit) + " must be paid by card");
            o.member.points -= o.pointsEarned - o.pointsUsed;
            if (o.job != null) o.job.driverId = 0;
            return;
        }
        List<String> flow = Arrays.asList(o.delivery ? DELIVERY_FLOW : COLLECTION_FLOW);
        int at = flow.indexOf(o.state);
        int last = o.job != null && o.job.driverId != 0 ? flow.indexOf("outForDelivery") : flow.size() - 1;
        if (at >= 0 && at < last) setState(o, flow.get(at + 1), null);
    }

    JsonObject pastOrders(Member m, boolean latestOnly) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) if (o.member == m && !o.pending) mine.add(0, o);
        if (!latestOnly) {
            List<JsonObject> list = new ArrayList<>();
            for (Order o : mine) list.add(o.json);
            return ok("orders", list);
        }
        if (mine.isEmpty()) throw new Fail("NO_ORDERS");
        Order last = mine.get(0);
        Line dearest = null;
        for (Line l : last.lines)
            if (dearest == null || unitPrice(items.get(l.itemId), l.sizeId, l.options) > unitPrice(items.get(dearest.itemId), dearest.sizeId, dearest.options)) dearest = l;
        JsonObject item = items.get(dearest.itemId);
        return ok("order", last.json, "imagePaths", paths("item"), "appGridImage", s(item, item.has("appGridImage") ? "appGridImage" : "appImage"));
    }

    void repeat(Session s, Order o, boolean clear, boolean delivery) {
        if (clear) clearBasket(s);
        if (s.storeId == 0) {
            s.storeId = o.storeId;
            s.delivery = delivery && b(stores.get(o.storeId), "has_deliveries");
        }
        for (Line l : o.lines) {
            try {
                addToBasket(s, l.itemId, l.sizeId, l.options, l.instructions, null, l.quantity);
            } catch (Fail f) {
                s.itemRemoved = true;
            }
        }
    }

    // ---------------------------------------------------------------- drivers

    JsonObject driverFail(Session s, String message) {
        return o("sessionToken", s.token, "minAndroidAppVersion", minVersion, "status", false, "message", message);
    }

    /** The driver's jobs that are new or changed since the stamps the app knows, and those gone. */
    JsonObject driverOrders(Session s, JsonObject q, Job updated, String error) {
        Member m = needDriver(s);
        JsonObject known = q.get("knownOrders") != null && q.get("knownOrders").isJsonObject() ? q.getAsJsonObject("knownOrders") : null;
        JsonArray changed = new JsonArray(), removed = new JsonArray(), cash = new JsonArray();
        Set<String> mine = new HashSet<>();
        for (Job j : jobs) {
            if (j.driverId != m.id) continue;
            mine.add("" + j.id);
            if (known == null || !s(j.json, "lastUpdatedTime").equals(s(known, "" + j.id))) changed.add(j.json);
        }
        if (known != null) for (String id : known.keySet()) if (!mine.contains(id)) removed.add(Integer.parseInt(id));
        for (Map.Entry<Integer, Double> e : m.cashOwed.entrySet())
            if (e.getValue() > 0) cash.add(o("storeId", e.getKey(), "cash", round(e.getValue()), "name", s(stores.get(e.getKey()), "name")));
        return o("sessionToken", s.token, "minAndroidAppVersion", minVersion, "status", error == null, "message", error, "cashOwed", cash,
                "order", updated != null && updated.driverId == m.id ? updated.json : null, "newOrUpdated", changed, "removed", removed);
    }

    JsonObject updateJob(Session s, JsonObject q) {
        Member m = needDriver(s);
        Job job = null;
        for (Job j : jobs) if (j.id == i(q, "orderId") && j.driverId == m.id) job = j;
        String error = null;
        if (d(q, "latitude") != 0 || d(q, "longitude") != 0) {
            m.latitude = d(q, "latitude");
            m.longitude = d(q, "longitude");
            m.locationTime = stamp();
        }
        if (job == null) error = "ORDER_NOT_FOUND";
        else {
            String now = s(job.json, "status"), next = "enroute".equalsIgnoreCase(s(q, "status")) ? "enRoute" : s(q, "status");
            int from = DRIVER_STATUSES.indexOf(now), to = "declined".equals(next) ? 1 : DRIVER_STATUSES.indexOf(next);
            // pending -> accepted|declined, accepted -> enRoute, enRoute -> processed, accepted|enRoute -> unableToDeliver
            boolean allowed = from == 0 ? to == 1 : (from == 1 || from == 2) && (to == from + 1 || to == 4);
            if (!allowed) error = "INVALID_STATUS_CHANGE";
            else if ("declined".equals(next)) job.driverId = 0;
            else {
                add(job.json, "status", next);
                if (to >= 3) add(job.json, "processedEndTime", ZonedDateTime.now(zone).format(JOB_TIME));
                if (to == 3 && "cash".equals(s(job.json, "paymentType"))) m.cashOwed.merge(job.storeId, d(job.json, "cashToReturn"), Double::sum);
                if (to == 4) add(job.json, "undeliveredType", s(q, "reason"), "undeliveredNotes", s(q, "notes"));
                if (job.order != null && to >= 2)
                    setState(job.order, to == 2 ? "enRoute" : to == 3 ? "deliveryFinished" : "deliveryIssue", to == 4 ? s(q, "notes") : null);
            }
            add(job.json, "lastUpdatedTime", stamp());
        }
        return driverOrders(s, q, job, error);
    }

    JsonObject driverLocation(Session s, JsonObject q) {
        Order o = null;
        for (Order x : orders)
            if (x.member == s.member && s.member != null && (x.businessOrderId == i(q, "businessOrderId") && q.has("businessOrderId") || x.id == i(q, "orderId") && q.has("orderId"))) o = x;
        if (o == null) throw new Fail("ORDER_NOT_FOUND");
        if (o.job == null || o.job.driverId == 0) throw new Fail("NO_DRIVER_ASSIGNED");
        int status = DRIVER_STATUSES.indexOf(s(o.job.json, "status"));
        Member driver = null;
        for (Member m : members) if (m.id == o.job.driverId) driver = m;
        boolean moving = status == 1 || status == 2;
        JsonObject st = stores.get(o.storeId);
        return ok("order_id", o.businessOrderId, "delivery_status", status, "store_latitude", d(st, "latitude"), "store_longitude", d(st, "longitude"),
                "delivery_latitude", d(o.job.json, "latitude"), "delivery_longitude", d(o.job.json, "longitude"),
                "driver_latitude", moving ? driver.latitude : null, "driver_longitude", moving ? driver.longitude : null);
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(Object... keysAndValues) {
        JsonObject r = o(keysAndValues);
        r.addProperty("status", true);
        return r;
    }

    static JsonObject fail(String message) {
        return o("status", false, "message", message);
    }

    /** An object from alternating keys and values; null values are left out. */
    static JsonObject o(Object... keysAndValues) {
        return add(new JsonObject(), keysAndValues);
    }

    static JsonObject add(JsonObject j, Object... keysAndValues) {
        for (int k = 0; k < keysAndValues.length; k += 2) {
            if (keysAndValues[k + 1] == null) j.remove((String) keysAndValues[k]);
            else j.add((String) keysAndValues[k], json(keysAndValues[k + 1]));
        }
        return j;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonElement get(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = get(j, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k) {
        JsonElement e = get(j, k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static int i(JsonObject j, String k) {
        return (int) d(j, k);
    }

    static Integer in(JsonObject j, String k) {
        return get(j, k) == null ? null : i(j, k);
    }

    static boolean b(JsonObject j, String k) {
        JsonElement e = get(j, k);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isNumber() ? p.getAsDouble() != 0 : "true".equalsIgnoreCase(p.getAsString());
    }

    static Map<Integer, int[]> optionsOf(JsonObject j, String k) {
        JsonElement e = get(j, k);
        if (e == null || !e.isJsonObject()) return null;
        Map<Integer, int[]> out = new TreeMap<>();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            JsonArray a = x.getValue().getAsJsonArray();
            int[] values = new int[a.size()];
            for (int n = 0; n < values.length; n++) values[n] = a.get(n).getAsInt();
            out.put(Integer.parseInt(x.getKey()), values);
        }
        return out;
    }

    static boolean blank(String x) {
        return x == null || x.trim().isEmpty();
    }

    static String trim(String x) {
        return x == null ? null : x.trim();
    }

    static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }
}
