/*
 * Lookup table from integer binding ids to binding property names, filled once in a static
 * initializer when the class is first loaded.
 */
package app.di;

import android.util.SparseArray;

public abstract class DataBindingKeys {


    /**
     * Ids run without gaps from 0 to 47, so get(17) returns "data"; SparseArray.get returns null
     * for an id outside that range.
     */
    public static final SparseArray<String> bindingKeys;

    static {
        // The initial capacity of 48 equals the number of put calls below; adding more entries
        // only makes the array grow.
        bindingKeys = new SparseArray(48);
        // Id 0 holds "_all"; names from id 1 on are in ASCII order, so inserting a name in the
        // middle while keeping that order means renumbering every later entry, and callers holding
        // the old numbers would then read a different name.
        bindingKeys.put(0,  "_all");
        bindingKeys.put(1,  "adsData");
        bindingKeys.put(2,  "appUrl");
        bindingKeys.put(3,  "bulkFlag");
        bindingKeys.put(4,  "bulkValue");
        bindingKeys.put(5,  "calculateLoanAmount");
        bindingKeys.put(6,  "carrier1");
        bindingKeys.put(7,  "carrier2");
        bindingKeys.put(8,  "clickData");
        bindingKeys.put(9,  "codeHistoryData");
        bindingKeys.put(10, "contactFetchDate");
        bindingKeys.put(11, "contactNo1");
        bindingKeys.put(12, "contactNo2");
        bindingKeys.put(13, "contactService");
        bindingKeys.put(14, "count");
        bindingKeys.put(15, "createInstallmentViewModel");
        bindingKeys.put(16, "dashboardValues");
        bindingKeys.put(17, "data");
        bindingKeys.put(18, "dealerFeatureAccess");
        bindingKeys.put(19, "dealerFeatures");
        bindingKeys.put(20, "dueAlertData");
        bindingKeys.put(21, "emiItem");
        bindingKeys.put(22, "emiItemData");
        bindingKeys.put(23, "image");
        bindingKeys.put(24, "imageData");
        bindingKeys.put(25, "imageUrl");
        bindingKeys.put(26, "keydata");
        bindingKeys.put(27, "loanvm");
        bindingKeys.put(28, "loginValues");
        bindingKeys.put(29, "menus");
        bindingKeys.put(30, "notificationItem");
        bindingKeys.put(31, "notificationListData");
        bindingKeys.put(32, "qrUrl");
        bindingKeys.put(33, "riskimage");
        bindingKeys.put(34, "serviceNumberDataItem");
        bindingKeys.put(35, "serviceNumberVM");
        bindingKeys.put(36, "sessions");
        bindingKeys.put(37, "tempContact");
        bindingKeys.put(38, "title");
        bindingKeys.put(39, "userData");
        bindingKeys.put(40, "userDetailFormVM");
        bindingKeys.put(41, "userLoanModel");
        bindingKeys.put(42, "userLockAccess");
        bindingKeys.put(43, "userPrfileVM");
        bindingKeys.put(44, "usersActivatedData");
        bindingKeys.put(45, "usersData");
        bindingKeys.put(46, "videoData");
        bindingKeys.put(47, "viewModel");
    }

}
