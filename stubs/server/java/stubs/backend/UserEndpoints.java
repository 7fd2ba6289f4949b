/*
 * Stand-in for the backend's customer-side endpoints (UsersListAPI, UserDetailsApi,
 * UserDetailE2Api and the user/loan calls of DashboardAuth): the paged customer list, enrolment,
 * loans and EMIs, the EMI-due alert, and lock/unlock/remove/policy commands to a customer's phone.
 * Device commands are not delivered anywhere; they are recorded in the "commands" table.
 * Customer status lives in "authenticationStatus": pending, active, lock, unlock or remove.
 */
package stubs.backend;

import static stubs.backend.Store.array;
import static stubs.backend.Store.blank;
import static stubs.backend.Store.d;
import static stubs.backend.Store.fail;
import static stubs.backend.Store.i;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.ok;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class UserEndpoints {
  private static final String[] LOAN_INTS = {"downPayment", "loanAmount", "noOfEmi", "proessingFees", "actualEMI"};
  private static final String[] LOAN_TEXT = {"productName", "productPrice", "userImage", "aadharFrontImage",
      "aadharbackImage", "firstEMIDate", "dueAmount", "penaltyAmount", "emiType", "autoLock", "autoReminder"};
  /** The loan's pictures (sent as base64 among LOAN_TEXT), kept as files. */
  private static final String[] LOAN_IMAGES = {"userImage", "aadharFrontImage", "aadharbackImage"};
  private static final String[] ENROLL_TEXT = {"loanId", "name", "phone", "email", "imeiDeviceId",
      "imeiDeviceId2", "altPhoneNo", "registrationFlag"};
  private static final String[] POLICY_KEYS = {"callLock", "cameraLock", "appHide", "appControll",
      "fetchLocation", "tv", "activate", "visibility", "authentication"};
  private static final String[] SEARCHED = {"name", "phone", "email", "loanId", "imeiDeviceId",
      "imeiDeviceId2", "keyCode", "altPhoneNo"};

  private final Store db;

  UserEndpoints(Store db) {
    this.db = db;
  }

  void register(StubBackend b) {
    b.route("POST", "dealers/usersV3", this::usersV3);
    b.route("POST", "users/lock/{userId}", r -> command(r, "lock", false));
    b.route("POST", "users/un-lock/{userId}", r -> command(r, "unlock", false));
    b.route("POST", "users/remove/{userId}", r -> command(r, "remove", false));
    b.route("POST", "users/enterpriseLock/{userId}", r -> command(r, "lock", true));
    b.route("POST", "users/enterpriseUnLock/{userId}", r -> command(r, "unlock", true));
    b.route("POST", "users/enterpriseRemove/{userId}", r -> command(r, "remove", true));
    b.route("POST", "users/bulkLockUnlock", this::bulk);
    b.route("POST", "users/enrollUser", this::enroll);
    b.route("POST", "users/postUserLoan", r -> saveLoan(r, true));
    b.route("PUT", "users/putUserLoan", r -> saveLoan(r, false));
    b.route("GET", "users/getUserLoan", this::getLoan);
    b.route("POST", "users/postUserLoanEMI", this::addEmi);
    b.route("POST", "users/deleteUserLoanEMI", this::deleteEmi);
    b.route("GET", "users/getEMIDueAlert", this::emiDue);
    b.route("POST", "dealers/getUserDetails", this::details);
    b.route("POST", "users/postUserSignature", this::signature);
    b.route("POST", "users/activeInActive/{userId}/{status}", this::activeInactive);
    b.route("POST", "users/custom-notification/{userId}", this::customNotification);
    b.route("POST", "users/resetUserPassword", this::resetUserPassword);
    b.route("POST", "users/updateUserPolicy", this::updatePolicy);
    b.route("POST", "users/MultiFeatureOperation", this::multiFeature);
  }

  static List<JsonObject> usersOf(Store db, int dealerId) {
    return db.where("users", u -> Integer.valueOf(dealerId).equals(i(u, "dealerId")));
  }

  /** A customer whose phone has activated the app: active, locked or unlocked. */
  static boolean activated(JsonObject u) {
    String st = s(u, "authenticationStatus", "");
    return st.equalsIgnoreCase("active") || st.equalsIgnoreCase("lock") || st.equalsIgnoreCase("unlock");
  }

  private JsonObject user(String id) {
    return db.byId("users", Store.toInt(id));
  }

  private void record(JsonObject u, String command, String deviceId, JsonObject payload) {
    db.insert("commands", obj("userId", i(u, "id"), "command", command, "deviceId", deviceId,
        "payload", payload == null ? new JsonObject() : payload.deepCopy(), "createdAt", db.now()));
  }

  private JsonElement usersV3(StubBackend.Req r) {
    Integer dealerId = i(r.body, "dealerId");
    JsonObject dealer = db.byId("dealers", dealerId);
    if (dealer == null) return fail("Dealer not found");
    String status = s(r.body, "status", "").trim();
    String date = s(r.body, "activationDate", "").trim();
    String term = s(r.body, "searchTerm", "").trim().toLowerCase(Locale.ROOT);
    List<JsonObject> hits = new ArrayList<>();
    for (JsonObject u : usersOf(db, dealerId)) {
      if (status.equalsIgnoreCase("active") ? !activated(u)
          : !(status.isEmpty() || status.equalsIgnoreCase("all") || status.equalsIgnoreCase(s(u, "authenticationStatus")))) {
        continue;
      }
      if (!date.isEmpty() && !s(u, "activationDate", "").startsWith(date)) continue;
      if (!term.isEmpty()) {
        boolean found = false;
        for (String k : SEARCHED) found |= s(u, k, "").toLowerCase(Locale.ROOT).contains(term);
        if (!found) continue;
      }
      hits.add(u);
    }
    hits.sort(Comparator.comparing((JsonObject u) -> i(u, "id")).reversed());
    int limit = i(r.body, "limit") == null || i(r.body, "limit") <= 0 ? 50 : i(r.body, "limit");
    Integer pageNo = i(r.body, "page") != null ? i(r.body, "page") : i(r.body, "pageNo");
    int offset = i(r.body, "offset") != null ? Math.max(0, i(r.body, "offset"))
        : (Math.max(1, pageNo == null ? 1 : pageNo) - 1) * limit;
    List<JsonObject> page = hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()));
    JsonObject pageModel = obj("users", array(page), "page", offset / limit + 1, "limit", limit,
        "totalItems", hits.size(), "totalPages", (hits.size() + limit - 1) / limit,
        "userLockAccess", i(dealer, "userLockAccess"));
    return obj("status", "S", "message", hits.isEmpty() ? "No users found" : "Users fetched successfully",
        "userDetails", pageModel);
  }

  /** Applies lock/unlock/remove to u; returns an error message, or null when done. */
  private String apply(JsonObject u, String action) {
    String st = s(u, "authenticationStatus", "pending").toLowerCase(Locale.ROOT);
    if (st.equals("remove")) return "The app is already removed from this user's device";
    if (!action.equals("remove")) {
      JsonObject dealer = db.byId("dealers", i(u, "dealerId"));
      if (dealer == null || !Integer.valueOf(1).equals(i(dealer, "userLockAccess"))) {
        return "Lock access is not enabled for this dealer";
      }
      if (st.equals("pending")) return "The user's device is not activated yet";
      if (action.equals("lock") && st.equals("lock")) return "User is already locked";
      if (action.equals("unlock") && !st.equals("lock")) return "User is not locked";
    }
    u.addProperty("authenticationStatus", action);
    if (action.equals("remove")) u.addProperty("deActivationDate", db.now());
    return null;
  }

  private JsonElement command(StubBackend.Req r, String action, boolean enterprise) {
    JsonObject u = user(r.path[0]);
    if (u == null) return fail("User not found");
    String err = apply(u, action);
    if (err != null) return fail(err);
    JsonObject payload = r.body.deepCopy();
    if (r.q("message") != null) payload.addProperty("message", r.q("message"));
    record(u, (enterprise ? "enterprise_" : "") + action, r.q("deviceid"), payload);
    String done = action.equals("lock") ? "locked" : action.equals("unlock") ? "unlocked" : "removed";
    return ok("User " + done + " successfully");
  }

  private JsonElement bulk(StubBackend.Req r) {
    String type = r.q("lockType");
    String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
    String action = t.contains("unlock") || t.equals("u") ? "unlock" : t.contains("lock") || t.equals("l") ? "lock" : null;
    if (action == null) return obj("status", "F", "message", "Unknown lockType: " + type, "httpStatus", "BAD_REQUEST");
    List<String> ids = new ArrayList<>();
    for (String k : new String[] {"userIds", "userList", "users", "ids", "userId"}) {
      JsonElement e = r.body.get(k);
      if (e == null || e.isJsonNull()) continue;
      if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
      else for (String p : e.getAsString().split(",")) if (!p.isBlank()) ids.add(p.trim());
      break;
    }
    if (ids.isEmpty()) return obj("status", "F", "message", "No users selected", "httpStatus", "BAD_REQUEST");
    Integer dealerId = i(r.body, "dealerId");
    JsonArray failed = new JsonArray();
    for (String id : ids) {
      JsonObject u = user(id);
      boolean okDealer = u != null && (dealerId == null || dealerId.equals(i(u, "dealerId")));
      if (!okDealer || apply(u, action) != null) {
        Integer n = Store.toInt(id);
        if (n == null) failed.add(id); else failed.add(n);
      } else {
        record(u, "bulk_" + action, null, r.body);
      }
    }
    return obj("status", "S", "httpStatus", "OK", "message", failed.isEmpty()
        ? "Command sent successfully" : "Command sent, " + failed.size() + " user(s) failed",
        "data", obj("Failed User List", failed));
  }

  private JsonElement enroll(StubBackend.Req r) {
    JsonObject dealer = db.byId("dealers", i(r.body, "dealerId"));
    if (dealer == null) return fail("Dealer not found");
    if (!Integer.valueOf(1).equals(i(dealer, "active"))) return fail("Dealer account is inactive");
    if (blank(s(r.body, "name")) || blank(s(r.body, "phone"))) return fail("Name and phone are required");
    Integer editId = i(r.body, "id");
    JsonObject existing = editId == null ? null : db.byId("users", editId);
    if (editId != null && (existing == null || !i(dealer, "id").equals(i(existing, "dealerId")))) {
      return fail("User not found");
    }
    String imei = s(r.body, "imeiDeviceId", "").trim();
    if (!imei.isEmpty() && db.first("users", u -> u != existing && !"remove".equalsIgnoreCase(s(u, "authenticationStatus"))
        && (imei.equals(s(u, "imeiDeviceId")) || imei.equals(s(u, "imeiDeviceId2")))) != null) {
      return fail("A user with IMEI " + imei + " is already registered");
    }
    JsonObject u = existing;
    if (u == null) {
      int dealerId = i(dealer, "id");
      JsonObject key = db.rows("keys").stream()
          .filter(k -> Integer.valueOf(dealerId).equals(i(k, "dealerId")) && i(k, "userId") == null)
          .min(Comparator.comparing(k -> i(k, "id"))).orElse(null);
      if (key == null) return fail("No balance keys available. Please contact your distributor.");
      u = db.insert("users", obj("dealerId", dealerId, "dealerCode", s(dealer, "dealerCode", ""),
          "keyCode", s(key, "keyCode"), "authenticationStatus", "pending", "activationDate", "",
          "deActivationDate", "", "isActive", "0", "claimed", "", "gsfId", "", "appShareFlag", "N",
          "createdAt", db.now()));
      key.addProperty("userId", i(u, "id"));
      key.addProperty("activation", 1);
    }
    for (String k : ENROLL_TEXT) if (r.body.has(k)) Store.put(u, k, s(r.body, k));
    return obj("status", "S", "message", existing == null ? "User enrolled successfully" : "User updated successfully",
        "data", obj("userId", i(u, "id")));
  }

  private JsonObject loanOfUser(int userId) {
    return db.first("loans", l -> Integer.valueOf(userId).equals(i(l, "userId")));
  }

  private JsonElement saveLoan(StubBackend.Req r, boolean create) {
    JsonObject loan;
    if (create) {
      JsonObject u = db.byId("users", i(r.body, "userId"));
      if (u == null) return fail("User not found");
      if (loanOfUser(i(u, "id")) != null) return fail("A loan already exists for this user");
      if (blank(s(r.body, "productName"))) return fail("Product name is required");
      if (Store.d(r.body, "loanAmount") <= 0 || Store.d(r.body, "noOfEmi") <= 0) {
        return fail("Loan amount and number of EMIs must be positive");
      }
      loan = db.insert("loans", obj("userId", i(u, "id"), "penaltyAmount", "0", "createdAt", db.now()));
    } else {
      loan = db.byId("loans", i(r.body, "id"));
      if (loan == null) return fail("Loan not found");
    }
    for (String k : LOAN_INTS) if (r.body.has(k)) loan.addProperty(k, i(r.body, k));
    for (String k : LOAN_TEXT) if (r.body.has(k)) loan.addProperty(k, s(r.body, k, ""));
    for (String k : LOAN_IMAGES) loan.addProperty(k, db.keep("loans", "loan_" + i(loan, "id") + "_" + k, s(loan, k, "")));
    if (r.body.has("intrestInPrct")) loan.addProperty("intrestInPrct", d(r.body, "intrestInPrct"));
    if (create || blank(s(loan, "dueAmount"))) recomputeDue(loan);
    loan.addProperty("modifiedAt", db.now());
    JsonObject u = db.byId("users", i(loan, "userId"));
    if (u != null) {
      u.addProperty("userloanId", i(loan, "id"));
      u.addProperty("actualEmi", i(loan, "actualEMI"));
      u.addProperty("firstEmiDate", s(loan, "firstEMIDate", ""));
    }
    return ok(create ? "Loan created successfully" : "Loan updated successfully");
  }

  private List<JsonObject> emisOf(int loanId) {
    List<JsonObject> l = db.where("emis", e -> Integer.valueOf(loanId).equals(i(e, "loanId")));
    l.sort(Comparator.comparing((JsonObject e) -> i(e, "id")));
    return l;
  }

  private void recomputeDue(JsonObject loan) {
    double paid = emisOf(i(loan, "id")).stream().mapToDouble(e -> d(e, "emiAmount")).sum();
    loan.addProperty("dueAmount", String.valueOf(Math.max(0, Math.round(d(loan, "loanAmount") - paid))));
  }

  private JsonElement getLoan(StubBackend.Req r) {
    Integer loanId = Store.toInt(r.q("loanId"));
    Integer userId = Store.toInt(r.q("userId"));
    JsonObject loan = db.byId("loans", loanId);
    if (loan != null && userId != null && userId != 0 && !userId.equals(i(loan, "userId"))) loan = null;
    if (loan == null && userId != null) loan = loanOfUser(userId);
    if (loan == null) return fail("Loan not found");
    return obj("status", "S", "message", "Loan details fetched successfully", "id", i(loan, "id"),
        "data", obj("loan", loan.deepCopy(), "Emis", array(emisOf(i(loan, "id")))));
  }

  private JsonElement addEmi(StubBackend.Req r) {
    Integer loanId = i(r.body, "loanId") != null ? i(r.body, "loanId")
        : i(r.body, "userloanId") != null ? i(r.body, "userloanId") : i(r.body, "id");
    JsonObject loan = db.byId("loans", loanId);
    if (loan == null) return fail("Loan not found");
    Integer amount = i(r.body, "emiAmount") != null ? i(r.body, "emiAmount") : i(r.body, "amount");
    if (amount == null || amount <= 0) return fail("EMI amount must be positive");
    if (blank(s(r.body, "paymentMode"))) return fail("Payment mode is required");
    Integer n = i(loan, "noOfEmi");
    if (n != null && emisOf(loanId).size() >= n) return fail("All EMIs of this loan are already paid");
    String now = db.now();
    db.insert("emis", obj("loanId", loanId, "emiAmount", amount, "paymentMode", s(r.body, "paymentMode"),
        "remark", s(r.body, "remark", ""), "createdAt", now, "ModifiedAt", now));
    recomputeDue(loan);
    loan.addProperty("modifiedAt", now);
    return ok("EMI added successfully");
  }

  private JsonElement deleteEmi(StubBackend.Req r) {
    JsonObject emi = db.byId("emis", i(r.body, "id"));
    if (emi == null) return fail("EMI not found");
    db.rows("emis").remove(emi);
    JsonObject loan = db.byId("loans", i(emi, "loanId"));
    if (loan != null) recomputeDue(loan);
    return ok("EMI deleted successfully");
  }

  static LocalDate parseDate(String v) {
    if (blank(v)) return null;
    String t = v.trim().length() >= 10 ? v.trim().substring(0, 10) : v.trim();
    for (String p : new String[] {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyy/MM/dd"}) {
      try {
        return LocalDate.parse(t, DateTimeFormatter.ofPattern(p));
      } catch (java.time.format.DateTimeParseException ignored) {
        // try the next pattern
      }
    }
    return null;
  }

  /** Customers whose next unpaid EMI falls due within three days (or is overdue). */
  private JsonElement emiDue(StubBackend.Req r) {
    JsonObject dealer = db.byId("dealers", Store.toInt(r.q("dealerId")));
    if (dealer == null) return fail("Dealer not found");
    LocalDate horizon = db.today().plusDays(3);
    List<JsonObject> due = new ArrayList<>();
    for (JsonObject u : usersOf(db, i(dealer, "id"))) {
      JsonObject loan = "remove".equalsIgnoreCase(s(u, "authenticationStatus")) ? null : loanOfUser(i(u, "id"));
      LocalDate first = loan == null ? null : parseDate(s(loan, "firstEMIDate"));
      if (first == null) continue;
      int paid = emisOf(i(loan, "id")).size();
      Integer n = i(loan, "noOfEmi");
      if (n != null && paid >= n) continue;
      String type = s(loan, "emiType", "M");
      LocalDate next = type.equalsIgnoreCase("D") ? first.plusDays(paid)
          : type.equalsIgnoreCase("W") ? first.plusWeeks(paid) : first.plusMonths(paid);
      if (next.isAfter(horizon)) continue;
      JsonObject row = u.deepCopy();
      row.addProperty("userloanId", i(loan, "id"));
      row.addProperty("actualEmi", i(loan, "actualEMI"));
      row.addProperty("firstEmiDate", s(loan, "firstEMIDate"));
      row.addProperty("nextEmiDate", next.toString());
      due.add(row);
    }
    due.sort(Comparator.comparing((JsonObject o) -> s(o, "nextEmiDate")));
    JsonObject pageModel = obj("users", array(due), "totalItems", due.size(),
        "userLockAccess", i(dealer, "userLockAccess"));
    return obj("status", "S", "message", due.isEmpty() ? "No EMI due" : "EMI due users fetched successfully",
        "userDetails", pageModel);
  }

  private JsonElement details(StubBackend.Req r) {
    JsonObject u = db.byId("users", i(r.body, "userId"));
    Integer dealerId = i(r.body, "dealerId");
    if (u == null || (dealerId != null && !dealerId.equals(i(u, "dealerId")))) {
      return obj("status", "F", "message", "User not found", "httpStatus", "NOT_FOUND");
    }
    JsonObject data = u.deepCopy();
    // The details name the device by its IMEI, or by its GSF id when the IMEI is not known.
    data.addProperty("imeiOrDeviceId", blank(s(u, "imeiDeviceId")) ? s(u, "gsfId", "") : s(u, "imeiDeviceId"));
    return obj("status", "S", "message", "User details fetched successfully", "httpStatus", "OK", "data", data);
  }

  private JsonElement signature(StubBackend.Req r) {
    JsonObject u = user(s(r.body, "id"));
    if (u == null) return fail("User not found");
    if (blank(s(r.body, "userSignatureImage"))) return fail("Signature image is required");
    u.addProperty("userSignatureImage", db.keep("signatures", "user_" + i(u, "id"), s(r.body, "userSignatureImage")));
    return ok("Signature saved successfully");
  }

  /** status A/1/Y/active activates (a pending customer becomes active); D/0/N/inactive deactivates. */
  private JsonElement activeInactive(StubBackend.Req r) {
    JsonObject u = user(r.path[0]);
    if (u == null) return fail("User not found");
    String st = r.path[1].trim().toLowerCase(Locale.ROOT);
    boolean on = st.equals("a") || st.equals("1") || st.equals("y") || st.equals("active");
    boolean off = st.equals("d") || st.equals("0") || st.equals("n") || st.equals("inactive");
    if (!on && !off) return fail("Unknown status: " + r.path[1]);
    if ("remove".equalsIgnoreCase(s(u, "authenticationStatus"))) return fail("The user's app is removed");
    u.addProperty("isActive", on ? "1" : "0");
    u.addProperty("activate", r.path[1]);
    if (on && "pending".equalsIgnoreCase(s(u, "authenticationStatus"))) {
      u.addProperty("authenticationStatus", "active");
      u.addProperty("activationDate", db.now());
    }
    record(u, on ? "activate" : "deactivate", r.q("deviceid"), r.body);
    return ok(on ? "User activated successfully" : "User deactivated successfully");
  }

  private JsonElement customNotification(StubBackend.Req r) {
    JsonObject u = user(r.path[0]);
    if (u == null) return fail("User not found");
    if (!activated(u)) return fail("The user's device is not active");
    record(u, "custom_notification", r.q("deviceid"), r.body);
    return ok("Notification sent successfully");
  }

  private JsonElement resetUserPassword(StubBackend.Req r) {
    JsonObject u = user(r.q("id"));
    if (u == null) return fail("User not found");
    String p = s(r.body, "password");
    if (blank(p)) return fail("Password is required");
    u.addProperty("passwordByDealer", p);
    record(u, "reset_password", null, obj("password", p));
    return ok("Password updated successfully");
  }

  private JsonElement updatePolicy(StubBackend.Req r) {
    JsonObject u = user(s(r.body, "userId", s(r.body, "id")));
    if (u == null) return fail("User not found");
    JsonObject changed = new JsonObject();
    for (String k : POLICY_KEYS) {
      if (r.body.has(k) && !r.body.get(k).isJsonNull()) {
        u.add(k, r.body.get(k).deepCopy());
        changed.add(k, r.body.get(k).deepCopy());
      }
    }
    if (changed.size() == 0) return fail("No policy value to update");
    record(u, "policy", null, changed);
    return ok("User policy updated successfully");
  }

  private JsonElement multiFeature(StubBackend.Req r) {
    JsonObject u = user(s(r.body, "userId"));
    if (u == null) return obj("status", "F", "message", "User not found", "httpStatus", "NOT_FOUND");
    String gsf = s(r.body, "gsfId", "");
    if (!blank(s(u, "gsfId")) && !s(u, "gsfId").equals(gsf)) {
      return obj("status", "F", "message", "Device does not match this user", "httpStatus", "BAD_REQUEST");
    }
    String feature = s(r.body, "featureVal");
    if (blank(feature)) return obj("status", "F", "message", "featureVal is required", "httpStatus", "BAD_REQUEST");
    if (feature.equals("PasswordReset")) {
      if (blank(s(r.body, "newPassword"))) return obj("status", "F", "message", "newPassword is required", "httpStatus", "BAD_REQUEST");
      u.addProperty("passwordByDealer", s(r.body, "newPassword"));
    }
    record(u, "feature:" + feature, null, r.body);
    return obj("status", "S", "message", "Command sent successfully", "httpStatus", "OK",
        "data", obj("userId", i(u, "id"), "gsfId", gsf, "featureVal", feature));
  }
}
