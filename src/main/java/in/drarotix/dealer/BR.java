/*
 * Integer ids that Android data binding uses to name bindable variables and properties. Each name
 * has one constant, and these ids are what layouts and observable classes pass when they notify
 * about a change.
 */
package in.drarotix.dealer;

/**
 * Only constants are declared here, so callers refer to the ids by name and never by value.
 */
public class BR {
  /**
   * Zero is the id for every property at once: notifying with it makes a binding re-read all of
   * its values instead of a single one.
   */
  public static final int _all = 0;

  public static final int adsData = 1;

  public static final int appUrl = 2;

  public static final int bulkFlag = 3;

  public static final int bulkValue = 4;

  public static final int calculateLoanAmount = 5;

  public static final int carrier1 = 6;

  public static final int carrier2 = 7;

  public static final int clickData = 8;

  public static final int codeHistoryData = 9;

  public static final int contactFetchDate = 10;

  public static final int contactNo1 = 11;

  public static final int contactNo2 = 12;

  public static final int contactService = 13;

  public static final int count = 14;

  public static final int createInstallmentViewModel = 15;

  public static final int dashboardValues = 16;

  public static final int data = 17;

  public static final int dealerFeatureAccess = 18;

  public static final int dealerFeatures = 19;

  public static final int dueAlertData = 20;

  public static final int emiItem = 21;

  public static final int emiItemData = 22;

  public static final int image = 23;

  public static final int imageData = 24;

  public static final int imageUrl = 25;

  public static final int keydata = 26;

  public static final int loanvm = 27;

  public static final int loginValues = 28;

  public static final int menus = 29;

  public static final int notificationItem = 30;

  public static final int notificationListData = 31;

  public static final int qrUrl = 32;

  public static final int riskimage = 33;

  public static final int serviceNumberDataItem = 34;

  public static final int serviceNumberVM = 35;

  public static final int sessions = 36;

  public static final int tempContact = 37;

  public static final int title = 38;

  public static final int userData = 39;

  public static final int userDetailFormVM = 40;

  public static final int userLoanModel = 41;

  public static final int userLockAccess = 42;

  /**
   * Values run from 0 to 47 with no gaps, ordered by character code, so an uppercase letter sorts
   * before a lowercase one; that is why userPrfileVM (43) comes before usersActivatedData (44),
   * since P is below s.
   */
  public static final int userPrfileVM = 43;

  public static final int usersActivatedData = 44;

  public static final int usersData = 45;

  public static final int videoData = 46;

  public static final int viewModel = 47;
}
