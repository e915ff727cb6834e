/*
 * Collects the string keys, codes and enums that the rest of the app shares so every caller uses
 * the same spelling and numbers. Several enums pair each constant with an id, label, key or
 * drawable resource. LoanAccountStatus and FollowUpTypeIconMap also look a constant up from its
 * number, and getForeignKeyModelMap builds a map from lower-case model keys to model class simple
 * names.
 */
package com.dalrovex.brac.rw.utility;

import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.descriptor.Descriptor;
import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.brac.rw.R;

import java.io.Serializable;
import java.util.HashMap;

public class AppConstant {
    public static final String API_ERROR = "API_ERROR";
    public static final String ERROR_DATABASE_SAVE = "ERROR_DATABASE_SAVE";
    public static final int CAMERA_REQUEST = 878;


    public static final String NAME = "name";
    public static final String ID = "id";

    public static final String MODULE_NAME = "module_name";
    public static final String MODULE_CATEGORY_NAME = "module_category";
    public static final String CLIENT_STATUS = "client_status";
    public static final String IU_ID = "iu_id";
    public static final String ATTENDANCE = "attendance";
    public static final String MEETING = "meeting";
    public static final String CLIENT_LIST_TYPE = "client_list_type";
    /**
     * Unlike most of the keys here, this value uses a hyphen, so readers and writers must both use
     * this constant rather than retyping it.
     */
    public static final String LEVEL_NAME = "level-name";
    public static final String LANDING_MODEL_LEVEL = "landing_model_level";
    public static final String ACCESS_KEY = "access_key";

    public static final String LOAN_CLIENT = "loan_client";
    public static final String LOAN_BORROWER = "loan_borrower";
    public static final String SOURCE_MENU = "source_menu";
    public static final String ACCOUNT_NUMBER = "account_number";
    public static final String ACCOUNT_TSYNC_ID = "account_tsync_id";
    public static final String ASSIGN_TO ="assign_to";
    public static final String SUB_MODULE_CATEGORY ="sub_module_category";

    public static final String COLLECTION_BREAKDOWN ="collection_breakdown";
    public static final String TRANSACTION_HISTORY_TYPE ="transaction_history_type";
    public static final String INSTALLMENT_TYPE ="installment_type";
    /**
     * The value is camelCase, unlike the snake_case values around it, so any lookup must match it
     * exactly as spelled here.
     */
    public static final String SOFT_DELETED ="softDeleted";
    public static final String TSYCN_ID ="tsync_id";


    public static final String USER_PROFILE_PHOTO = "profile_image";


    public enum MemberMenu{
        start_group_meeting
    }


    /**
     * Each constant carries a display label and a numeric id, with ids 0 to 8 in declaration order
     * and All at id 0.
     */
    public enum LoanAccountStatus {
        All("All",0L),
        CURRENT("Current",1L),
        CLOSED("Closed",2L),
        LATE_1("Late 1",3L),
        LATE_2("Late 2",4L),
        NIBL("NIBL",5L),
        BAD("Bad",6L),
        BAD_LOAN("Bad Loan",7L),
        BAD_DEBT("Bad Debt",8L);

        private long id;
        private String type;
        LoanAccountStatus(String type,long id) {
            this.id = id;
            this.type = type;
        }
        public long getId() {
            return id;
        }

        /**
         * Enum constants are single shared instances, so this setter and setType change the value
         * every caller sees, and getLoanAccountStatus then matches against the new id.
         */
        public void setId(long id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        /**
         * Scans values() in declaration order and returns the label of the first constant whose id
         * equals the argument, so 4 yields "Late 2". An id with no match, such as 9, yields an
         * empty string instead of null.
         */
        public static String getLoanAccountStatus(long id){
            for(LoanAccountStatus method : LoanAccountStatus.values()){
                if(method.getId()==id ){
                    return method.getType();
                }
            }
            return "";
        }

    }


    /**
     * Ids run 1 to 4; the constructor takes an int that is widened to the long field.
     */
    public enum LoanAppllicationStatus {
        PENDING(1),
        APPROVED(2),
        DISBURSED(3),
        CLOSED(4);

        private long id;

        LoanAppllicationStatus(int id) {
            this.id = id;
        }
        public long getId() {
            return id;
        }


    }

    public enum LoanCollectionStatus {
        ACTIVE(1L),
        CLOSED(2L);

        private long id;

        LoanCollectionStatus(long id) {
            this.id = id;
        }
        public long getId() {
            return id;
        }


    }




    public enum CollectionBreakdownSource{
        SAVINGS_COLLECTION,
        LOAN_COLLECTION,
        SAVINGS_TARGET,
        INSTALLMENT_TARGET,
        TOTAL_OVERDUE,
        TOTAL_LOAN_OUTSTANDING,
        TOTAL_SAVINGS,
        NEW_MEMBERS
    }

    public enum UserPortfolioIdentifier{
        total_overdue,
        total_loan_outstanding,
        total_savings
    }

    public enum ClientTab{
        ELIGIBLE_CLIENTS,
        REGISTERED_CLIENTS
    }

    /**
     * Ties a follow-up type key (1 to 3) to the drawable resource shown for it.
     */
    public enum FollowUpTypeIconMap{
        physical(1L,R.drawable.ic_visit),
        phone(2L,R.drawable.ic_phone_call),
        history(3L,R.drawable.ic_transaction_history);

        int value;
        Long key;

        FollowUpTypeIconMap(Long key,int value){
            this.key = key;
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public Long getKey() {
            return key;
        }

        /**
         * Compares with Long.equals, so the boxed key must match by value: 2L yields
         * ic_phone_call. A null or unknown key, such as 9L, matches nothing and falls back to
         * ic_home.
         */
        public static int getIcon(Long  key){
            for(FollowUpTypeIconMap keyValue : FollowUpTypeIconMap.values()){
                if(keyValue.getKey().equals(key) ){
                    return keyValue.getValue();
                }
            }
            return R.drawable.ic_home;
        }

    }


    /**
     * Values run 1 to 5 and then jump to 7 and 8; nothing here maps a number back to a constant.
     */
    public enum MenuSource {
        PENDING_MEMBER(1),
        GROUP(2),
        MEMBER_DETAILS(3),
        ELIGIBLE_MEMBERS(4),
        PORTFOLIO(5),
        SEP_PORTFOLIO_ELIGIBLE(7),
        SEP_PORTFOLIO_REGISTERED(8);
        int value;

        MenuSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static final int MODULE_ACCESS_ALLOWED = 1;




    public enum AppSubModuleCategory implements Serializable {
        member_details,
        transaction_history,
        sep_loan_application,
        loan_application,
        visit,
        sep_client_registration,
        sep_eligible_client,
        sep_registered_client,
        client,
        group_inactive_or_expired_client,
        sep_inactive_or_expired_client,
        gl_registered_client
    }

    /**
     * Tab values are 10 and 20, not ordinal positions, so code that reads them must use
     * getValue().
     */
    public enum ClusterClientListTab {
        ELIGIBLE(10L),
        REGISTERED(20L);

        private long value;

        ClusterClientListTab(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }



    public enum SyncStatusType {
        UPLOAD, DOWNLOAD, FAILED, SUCCESS, WRITE_FAILED

    }




    public enum AppSubModuleList {
        issue_passbook,
        payment_collection,
        loan_application,
        transaction_history,
        member_details,
        start_group_meeting
    }


    /**
     * Each constant carries a display label; INACTIVE shows "Inactive/Expired". setValue changes
     * the label for every caller because the constant is shared.
     */
    public enum ClientStatus {
        PENDING("Pending"),
        ADMITTED("Admitted"),
        AWAITING_PASSBOOK("Awaiting Passbook"),
        AWAITING_BM_ADMISSION("Awaiting BM Admission"),
        REJECTED("Rejected"),
        INACTIVE("Inactive/Expired"),
        ACTIVE("Active");
        String value;

        ClientStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Keys are the lower-case geography names. They cover village and street, which GeographyLevel
     * below does not, and GeographyLevel uses capitalized labels instead.
     */
    public enum ExtraConfigKey {
        VILLAGE("village"),
        STREET("street"),
        CELL("cell"),
        PROVINCE("province"),
        DISTRICT("district"),
        SECTOR("sector");

        private String key;

        ExtraConfigKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }


    public enum GeographyLevel {
        DISTRICT("District"),
        SECTOR("Sector"),
        PROVINCE("Province"),
        CELL("Cell");

        private String type;

        GeographyLevel(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The type strings are PascalCase, such as "SavingsCollection", unlike the upper-case constant
     * names.
     */
    public enum TransactionHistoryType {
        SAVINGS_COLLECTION("SavingsCollection"),
        LOAN_COLLECTION("LoanCollection");

        private String type;

        TransactionHistoryType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    public enum InstallmentType {
        SAVINGS,
        LOAN,

    }

    public enum ViewType {
        INSTRUCTION,
        FOLLOW_UP
    }

    /**
     * Builds a new map on each call, so a caller may change its copy without affecting others.
     * Each entry maps a lower-case key to a model class simple name, so "infrastructureunit" maps
     * to "IU" and "client" maps to "Client".
     */
    public static HashMap<String, String> getForeignKeyModelMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("geography", Geography.class.getSimpleName());
        map.put("infrastructureunit", IU.class.getSimpleName());
        map.put("descriptor", Descriptor.class.getSimpleName());
        map.put("client", Client.class.getSimpleName());
        return map;
    }


}
