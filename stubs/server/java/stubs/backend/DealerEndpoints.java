/*
 * Stand-in for the backend's dealer-side endpoints (AuthApi and the dealer calls of DashboardAuth):
 * login and sessions, password reset, dashboard stats, keys, key-transfer history, notifications,
 * feedback, FCM token, profile/QR images, service numbers, videos, ads and the app-share link.
 */
package stubs.backend;

import static stubs.backend.Store.array;
import static stubs.backend.Store.blank;
import static stubs.backend.Store.fail;
import static stubs.backend.Store.i;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.ok;
import static stubs.backend.Store.pick;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.stream.Collectors;

final class DealerEndpoints {
  /** The keys of LoginUserModel ("dealer" in the login answer), token added per session. */
  static final String[] LOGIN_KEYS = {"id", "name", "phone", "email", "dealerCode", "shop",
      "distributorId", "distributorName", "fala", "mobileSafe", "nfplFlag", "visibility",
      "authentication", "userLockAccess", "profileImage", "active"};
  private static final SecureRandom RND = new SecureRandom();

  private final Store db;

  DealerEndpoints(Store db) {
    this.db = db;
  }

  void register(StubBackend b) {
    b.route("POST", "dealers/login", this::login);
    b.route("POST", "dealers/resetDealerPassword", this::resetPassword);
    b.route("GET", "dealers/dashboard_stats_token/{userId}", this::dashboard);
    b.route("GET", "dealers/getDealerNotification/{topic}", this::notifications);
    b.route("GET", "dealers/keys/{userId}", this::keys);
    b.route("POST", "dealers/dealerFeedback/{id}", this::feedback);
    b.route("PUT", "dealers/FcmTokenUpdate", this::fcmToken);
    b.route("GET", "videos", r -> obj("status", "S", "message", "Videos fetched successfully",
        "videos", array(db.rows("videos"))));
    b.route("POST", "dealers/dealerAds", this::saveAd);
    b.route("POST", "dealers/getDealerAds", this::getAd);
    b.route("POST", "dealers/getTransferCodeHistory", this::codeHistory);
    b.route("POST", "dealers/terminateDealerSession/{userId}", this::terminateOthers);
    b.route("POST", "dealers/terminateDealerSessionByToken/{userId}", this::terminate);
    b.route("POST", "users/postDealerQr", this::saveImages);
    b.route("POST", "dealers/getServiceDetails", this::services);
    b.route("GET", "dealers/getRunningAppQrUrl/AppShare", this::appShare);
  }

  JsonObject dealer(String idOrPhone) {
    if (blank(idOrPhone)) return null;
    Integer id = Store.toInt(idOrPhone);
    JsonObject d = id == null || idOrPhone.trim().length() >= 10 ? null : db.byId("dealers", id);
    return d != null ? d : db.first("dealers", o -> idOrPhone.trim().equals(s(o, "phone")));
  }

  private JsonObject byLogin(String name) {
    if (blank(name)) return null;
    String n = name.trim();
    return db.first("dealers", o -> n.equalsIgnoreCase(s(o, "username")) || n.equals(s(o, "phone")));
  }

  private static String newToken() {
    byte[] b = new byte[24];
    RND.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  private JsonElement login(StubBackend.Req r) {
    JsonObject d = byLogin(s(r.body, "username"));
    String password = s(r.body, "password");
    if (d == null || password == null || !password.equals(s(d, "password"))) {
      return fail("Invalid username or password");
    }
    if (!Integer.valueOf(1).equals(i(d, "active"))) {
      JsonObject out = fail("Your dealer account is inactive. Please contact your distributor.");
      out.add("dealer", pick(d, "id", "name", "active"));
      return out;
    }
    // The app's token step after sign-in (the FCM token, no device name) opens no session: it
    // answers the token of the dealer's newest session, the one that sign-in opened.
    boolean tokenStep = !blank(s(r.body, "fcmtoken")) && blank(s(r.body, "deviceName"));
    List<JsonObject> own = sessionsOf(i(d, "id"));
    String token = !tokenStep ? newToken() : own.isEmpty() ? null : s(own.get(own.size() - 1), "sessionToken");
    if (!tokenStep) {
      db.insert("sessions", obj("dealerId", i(d, "id"), "sessionDateTime", db.now(),
          "sessionDeviceName", s(r.body, "deviceName", "Unknown device"), "sessionIp", r.ip,
          "sessionToken", token, "isSessionActive", 1));
    }
    if (!blank(s(r.body, "fcmtoken"))) d.addProperty("fcmToken", s(r.body, "fcmtoken"));
    JsonObject dealer = pick(d, LOGIN_KEYS);
    dealer.addProperty("token", token);
    JsonObject out = ok("Login successful");
    out.add("dealer", dealer);
    return out;
  }

  private JsonElement resetPassword(StubBackend.Req r) {
    JsonObject d = byLogin(s(r.body, "username"));
    String old = s(r.body, "password");
    String neu = s(r.body, "newPassword");
    if (d == null || old == null || !old.equals(s(d, "password"))) return fail("Old password is incorrect");
    if (blank(neu) || neu.length() < 4) return fail("New password must have at least 4 characters");
    if (neu.equals(old)) return fail("New password must differ from the old password");
    d.addProperty("password", neu);
    return ok("Password changed successfully");
  }

  private List<JsonObject> sessionsOf(int dealerId) {
    return db.where("sessions", o -> Integer.valueOf(dealerId).equals(i(o, "dealerId")));
  }

  private JsonElement dashboard(StubBackend.Req r) {
    JsonObject d = dealer(r.path[0]);
    if (d == null) return fail("Dealer not found");
    int id = i(d, "id");
    String token = r.q("token");
    List<JsonObject> sessions = sessionsOf(id);
    if (blank(token) || sessions.stream().noneMatch(o -> token.equals(s(o, "sessionToken")))) {
      return obj("status", "U", "message", "Your session has expired. Please login again.");
    }
    List<JsonObject> users = UserEndpoints.usersOf(db, id);
    List<JsonObject> keys = db.where("keys", k -> Integer.valueOf(id).equals(i(k, "dealerId")));
    long used = keys.stream().filter(k -> i(k, "userId") != null).count();
    String today = db.today().toString();
    JsonArray ads = new JsonArray();
    for (JsonObject a : db.rows("ads")) {
      Integer owner = i(a, "dealerId");
      if ((owner == null || owner == 0 || owner == id) && !blank(s(a, "imagePath"))) ads.add(s(a, "imagePath"));
    }
    JsonArray sessionRows = new JsonArray();
    for (JsonObject o : sessions) {
      sessionRows.add(pick(o, "id", "sessionDateTime", "sessionDeviceName", "sessionIp", "sessionToken",
          "isSessionActive"));
    }
    JsonObject stats = obj(
        "users", users.size(),
        "totalKeys", keys.size(),
        "usedKeys", used,
        "balancedKeys", keys.size() - used,
        "dealerQRImage", s(d, "dealerQRImage", ""),
        "totalActiveUser", users.stream().filter(UserEndpoints::activated).count(),
        "activeCountToday", users.stream().filter(u -> UserEndpoints.activated(u)
            && s(u, "activationDate", "").startsWith(today)).count(),
        "totalPendingUser", count(users, "pending"),
        "lockedDevices", count(users, "lock"),
        "totalUserRemoved", count(users, "remove"),
        "totalUnlockedUser", count(users, "unlock"),
        "appVersion", s(db.config, "appVersion", "1.0"),
        "appDownloadUrl", s(db.config, "appDownloadUrl", ""),
        "totalActiveDealerLogin", sessions.size(),
        "sessionDetails", sessionRows,
        "userLockAccess", i(d, "userLockAccess"),
        "advList", ads,
        "terms", s(db.config, "terms", ""),
        "active", i(d, "active"),
        "dealerprofileimg", s(d, "profileImage", ""),
        "dealerFeatures", i(d, "dealerFeatures"));
    JsonObject out = ok("Dashboard stats fetched successfully");
    out.add("dashboardStats", stats);
    return out;
  }

  private static long count(List<JsonObject> users, String status) {
    return users.stream().filter(u -> status.equalsIgnoreCase(s(u, "authenticationStatus"))).count();
  }

  private JsonElement notifications(StubBackend.Req r) {
    String topic = r.path[0];
    Integer dealerId = Store.toInt(r.q("dealerId"));
    List<JsonObject> list = db.where("notifications", n -> topic.equals(s(n, "topic"))
        && (i(n, "dealerId") == null || i(n, "dealerId") == 0 || i(n, "dealerId").equals(dealerId)));
    list.sort(Comparator.comparing((JsonObject n) -> s(n, "createdAt", "")).reversed());
    return obj("status", "S", "message", list.isEmpty() ? "No notifications" : "Notifications fetched successfully",
        "data", array(list));
  }

  private JsonElement keys(StubBackend.Req r) {
    JsonObject d = dealer(r.path[0]);
    if (d == null) return fail("Dealer not found");
    int id = i(d, "id");
    List<JsonObject> keys = db.where("keys", k -> Integer.valueOf(id).equals(i(k, "dealerId")));
    long used = keys.stream().filter(k -> i(k, "userId") != null).count();
    // Unused keys first, then by id.
    keys.sort(Comparator.comparing((JsonObject k) -> i(k, "userId") != null).thenComparing(k -> i(k, "id")));
    Integer limit = Store.toInt(r.q("limit"));
    List<JsonObject> page = limit == null || limit <= 0 ? keys : keys.stream().limit(limit).collect(Collectors.toList());
    JsonObject pageModel = obj("keysList", array(page), "totalKeys", keys.size(), "usedKeys", used,
        "balancedKeys", keys.size() - used, "userLockAccess", i(d, "userLockAccess"));
    return obj("status", "S", "message", "Keys fetched successfully", "keys", pageModel);
  }

  private JsonElement feedback(StubBackend.Req r) {
    JsonObject d = dealer(r.path[0]);
    if (d == null) return fail("Dealer not found");
    String message = s(r.body, "message");
    if (blank(message)) return fail("Feedback message is required");
    db.insert("feedback", obj("dealerId", i(d, "id"), "message", message.trim(), "createdAt", db.now()));
    return ok("Feedback submitted successfully");
  }

  /** Accepts {id, token} (FCM service) or {username, password, fcmtoken} (after login). */
  private JsonElement fcmToken(StubBackend.Req r) {
    JsonObject d = dealer(s(r.body, "id"));
    if (d == null) {
      d = byLogin(s(r.body, "username"));
      if (d != null && !String.valueOf(s(r.body, "password")).equals(s(d, "password"))) d = null;
    }
    if (d == null) return fail("Dealer not found");
    String token = s(r.body, "token", s(r.body, "fcmtoken"));
    if (blank(token)) return fail("FCM token is required");
    d.addProperty("fcmToken", token);
    return ok("FCM token updated successfully");
  }

  private JsonElement saveAd(StubBackend.Req r) {
    JsonObject d = dealer(s(r.body, "dealerId"));
    if (d == null) return fail("Dealer not found");
    String image = s(r.body, "image");
    String message = s(r.body, "message", "");
    if (blank(image) && blank(message)) return fail("Advertisement image or message is required");
    int id = i(d, "id");
    JsonObject ad = db.first("ads", a -> Integer.valueOf(id).equals(i(a, "dealerId")));
    if (ad == null) {
      ad = db.insert("ads", obj("dealerId", id, "createdAt", db.now()));
    }
    if (!blank(image)) {
      ad.addProperty("image", db.keep("ads", "dealer_" + id + "_ad_" + i(ad, "id"), image));
      ad.addProperty("imagePath", s(ad, "image"));
    }
    ad.addProperty("message", message);
    ad.addProperty("modifiedAt", db.now());
    return ok("Advertisement sent successfully");
  }

  private JsonElement getAd(StubBackend.Req r) {
    JsonObject d = dealer(s(r.body, "dealerId"));
    if (d == null) return fail("Dealer not found");
    JsonObject ad = db.first("ads", a -> i(d, "id").equals(i(a, "dealerId")));
    if (ad == null) return obj("status", "F", "message", "No advertisement found", "httpStatus", "OK");
    return obj("status", "S", "message", "Advertisement fetched successfully", "httpStatus", "OK",
        "data", pick(ad, "id", "dealerId", "image", "imagePath", "message", "createdAt", "modifiedAt"));
  }

  private JsonElement codeHistory(StubBackend.Req r) {
    JsonObject d = dealer(s(r.body, "id"));
    if (d == null) return obj("status", "F", "message", "Dealer not found", "data", new JsonArray());
    List<JsonObject> rows = db.where("transfers", t -> i(d, "id").equals(i(t, "dealerId")));
    rows.sort(Comparator.comparing((JsonObject t) -> s(t, "transferDate", "")).reversed());
    JsonArray data = new JsonArray();
    for (JsonObject t : rows) data.add(pick(t, "id", "receivedBy", "numberOfKeys", "transferDate", "sendBy"));
    return obj("status", "S", "message", rows.isEmpty() ? "No code history" : "Code history fetched successfully",
        "data", data);
  }

  /** Ends the session whose token is given (logout / end one device's session). */
  private JsonElement terminate(StubBackend.Req r) {
    JsonObject d = dealer(r.path[0]);
    String token = r.q("token");
    if (d == null) return obj("status", "F", "message", "Dealer not found", "httpStatus", "NOT_FOUND");
    JsonObject session = db.first("sessions", o -> i(d, "id").equals(i(o, "dealerId"))
        && token != null && token.equals(s(o, "sessionToken")));
    if (session == null) return obj("status", "F", "message", "Session not found", "httpStatus", "NOT_FOUND");
    db.rows("sessions").remove(session);
    return obj("status", "S", "message", "Session terminated successfully", "httpStatus", "OK");
  }

  /** "Remove all sessions": the caller's session (its token) stays, the dealer's others end. */
  private JsonElement terminateOthers(StubBackend.Req r) {
    JsonObject d = dealer(r.path[0]);
    String token = r.q("token");
    if (d == null) return obj("status", "F", "message", "Dealer not found", "httpStatus", "NOT_FOUND");
    List<JsonObject> sessions = sessionsOf(i(d, "id"));
    if (blank(token) || sessions.stream().noneMatch(o -> token.equals(s(o, "sessionToken")))) {
      return obj("status", "F", "message", "Session not found", "httpStatus", "NOT_FOUND");
    }
    sessions.stream().filter(o -> !token.equals(s(o, "sessionToken"))).forEach(db.rows("sessions")::remove);
    return obj("status", "S", "message", "Other sessions terminated successfully", "httpStatus", "OK");
  }

  private JsonElement saveImages(StubBackend.Req r) {
    JsonObject d = dealer(s(r.body, "id"));
    if (d == null) return fail("Dealer not found");
    String qr = s(r.body, "dealerQRImage");
    String profile = s(r.body, "profileImg");
    if (blank(qr) && blank(profile)) return fail("No image to update");
    if (!blank(qr)) d.addProperty("dealerQRImage", db.keep("qr", "dealer_" + i(d, "id"), qr));
    if (!blank(profile)) d.addProperty("profileImage", db.keep("profile", "dealer_" + i(d, "id"), profile));
    return ok("Profile updated successfully");
  }

  private JsonElement services(StubBackend.Req r) {
    Integer dealerId = i(r.body, "dealerId");
    List<JsonObject> rows = db.where("services", o -> i(o, "dealerId") == null || i(o, "dealerId") == 0
        || i(o, "dealerId").equals(dealerId));
    int limit = i(r.body, "limit") == null || i(r.body, "limit") <= 0 ? 50 : i(r.body, "limit");
    int page = i(r.body, "page") == null || i(r.body, "page") < 1 ? 1 : i(r.body, "page");
    JsonArray data = new JsonArray();
    rows.stream().skip((long) (page - 1) * limit).limit(limit).forEach(o -> data.add(pick(o, "id", "phone",
        "emailId", "serialNo", "isCallActive", "isWhatsappActive", "serviceTime", "serviceWebsite")));
    return obj("status", "S", "message", "Service details fetched successfully", "httpStatus", "OK", "data", data);
  }

  private JsonElement appShare(StubBackend.Req r) {
    JsonObject link = db.first("appShare", o -> "AppShare".equals(s(o, "urlType"))
        && Integer.valueOf(1).equals(i(o, "active")));
    if (link == null) return fail("No active app share link");
    return obj("status", "S", "message", "App share link fetched successfully", "data", link.deepCopy());
  }
}
