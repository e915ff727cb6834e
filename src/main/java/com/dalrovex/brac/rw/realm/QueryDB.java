/*
 * Static Realm lookups for clients, loan and savings accounts, collections, meetings, attendance,
 * follow-ups, photos, surveys, configuration, levels and IU records. Nearly every query adds
 * softDeleted == 0, so soft-deleted rows stay hidden. Most methods run on a Realm the caller
 * passes in and return live managed objects or RealmResults bound to that instance, so the caller
 * must keep it open while reading them. getLoggedInUser, the context overload of getIUbyId and the
 * sub-module helpers open their own default or configured Realm and close it before returning. The
 * scoped loan queries build their client filter by chaining getClientLevelIDByAppSubModuleCategory
 * and getIuIdsListByCategory through getClientTSyncIdByAppSubmodule.
 */
package com.dalrovex.brac.rw.realm;

import android.content.Context;

import com.dalrovex.base.model.AppUpdateReleaseRealm;
import com.dalrovex.base.model.PhotoRealm;
import com.dalrovex.base.model.client.Client;
import com.dalrovex.base.model.client.ClientLevel;
import com.dalrovex.base.model.iu.IU;
import com.dalrovex.base.model.iu.IULevel;
import com.dalrovex.base.model.portfolio.AppUserPortfolio;
import com.dalrovex.base.model.profile.ConsoleUsersRealm;
import com.dalrovex.base.model.profile.PasswordResetRealm;
import com.dalrovex.base.model.realm.AppModuleAssignment;
import com.dalrovex.base.model.realm.UserRealm;
import com.dalrovex.brac.rw.MainActivity;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUp;
import com.dalrovex.brac.rw.feature.cluster_module.model.FollowUpConfig;
import com.dalrovex.brac.rw.feature.cluster_module.model.Option;
import com.dalrovex.brac.rw.feature.co_portfolio.model.HHSurveyResponse;
import com.dalrovex.brac.rw.feature.groups.group_list.model.GroupMeetingSchedule;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendance;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceBreakdown;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.ClientAttendanceConfig;
import com.dalrovex.brac.rw.feature.groups.group_meeting.model.Meeting;
import com.dalrovex.brac.rw.feature.groups.overview.model.GroupOverviewModel;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.LoanCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsAccount;
import com.dalrovex.brac.rw.feature.payment_collection.model.SavingsCollection;
import com.dalrovex.brac.rw.feature.payment_collection.model.TransactionHistory;
import com.dalrovex.brac.rw.navigation_menu.SlidingMenuUtilities;
import com.dalrovex.brac.rw.utility.AppConstant;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.syncmanager.model.AppSubModuleAssignment;
import com.dalrovex.utilities.data_utility.PreferenceDB;
import com.dalrovex.utilities.time_utility.DateUtility;
import com.dalrovex.utilities.validator_utility.Validator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every member is a static method, so calls can happen in any order, and each
 * result belongs to the Realm and thread it was queried on.
 */
public class QueryDB {

    /**
     * Matches clients whose client_level is any of the given ids and whose assigned_to equals
     * assignedTo. For example, levels {2, 4} with assignedTo 9 return the live level-2 and level-4
     * clients assigned to 9.
     */
    public static RealmResults<Client> getClientByAssignedLevelInLevelIds(Realm realm, Long[] clientLevel, long assignedTo) {
        return realm.where(Client.class).in("client_level", clientLevel).equalTo("assigned_to", assignedTo).equalTo("softDeleted", 0).findAll();
    }


    /**
     * Returns the query unexecuted, so the caller can add conditions and run it on the
     * DynamicRealm. The schema type is found by the Java simple name of Client, so the schema
     * class must keep that name.
     */
    public static RealmQuery getClientRealmQuery(DynamicRealm realm, String clientTsyncId) {
        return realm.where(Client.class.getSimpleName()).equalTo("tsync_id", clientTsyncId).equalTo("softDeleted", 0);
    }

    /**
     * The dynamic form excludes applications whose status equals SurveyConstant.LoanStatus.CLOSED.
     * The typed loanApplicationNotClosed compares against
     * AppConstant.LoanAppllicationStatus.CLOSED instead.
     */
    public static RealmQuery getLoanApplicationQueryNotCLosed(DynamicRealm realm, String clientTsyncId) {
        return realm.where(LoanApplication.class.getSimpleName()).equalTo("client_tsync_id", clientTsyncId)
                .notEqualTo("status", SurveyConstant.LoanStatus.CLOSED.getStatus()).equalTo("softDeleted", 0);
    }

    /**
     * beginGroup/endGroup keeps the OR limited to the two text tests, so the level, assignment and
     * softDeleted filters apply to both branches. For example, nameQuery "row" matches a client
     * named "Barrow", and idQuery "07" matches a public_code containing "07", both ignoring case.
     */
    public static RealmResults<Client> getClientByAssignedLevelNameOrId(String nameQuery, String idQuery, Realm realm, Long[] clientLevelArrays, long assignedId) {
        return realm.where(Client.class).in("client_level", clientLevelArrays)
                .beginGroup().contains("name", nameQuery, Case.INSENSITIVE).or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup()
                .equalTo("assigned_to", assignedId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Runs the same search as the array overload, but client_level must equal the single Long
     * given.
     */
    public static RealmResults<Client> getClientByAssignedLevelNameOrId(String nameQuery, String idQuery, Realm realm, Long clientLevelArrays, long assignedId) {
        return realm.where(Client.class).equalTo("client_level", clientLevelArrays)
                .beginGroup().contains("name", nameQuery, Case.INSENSITIVE).or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup()
                .equalTo("assigned_to", assignedId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Uses a three-way OR: name or created_by_name contains query ignoring case, or public_code
     * contains public_code with Realm's default case-sensitive match. There is no assigned_to
     * filter, so clients of every IU at that level are searched.
     */
    public static RealmResults<Client> getClientsByLevelNameOrId(Realm realm, String query, String public_code, long clientLevelId) {
        return realm.where(Client.class).equalTo("client_level", clientLevelId)
                .beginGroup().contains("name", query, Case.INSENSITIVE).or().contains("public_code", public_code).or().contains("created_by_name", query, Case.INSENSITIVE).endGroup()
                .equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns every live client at one level, whatever its assignment.
     */
    public static RealmResults<Client> getClientsByLevel(Realm realm, long clientLevelId) {
        return realm.where(Client.class).equalTo("client_level", clientLevelId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * findFirst yields null when no live client has that tsync_id. A found object is managed and
     * readable only while realm stays open.
     */
    public static Client getClient(Realm realm, String clientTsyncId) {
        return realm.where(Client.class).equalTo("tsync_id", clientTsyncId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Searches across several IUs at one level: iuIds filters assigned_to and clientLevelId
     * filters client_level, with the same grouped name/public_code OR as above.
     */
    public static RealmResults<Client> getClientByAssignedLevel(String nameQuery, String idQuery, Realm realm, long clientLevelId, Long[] iuIds) {
        return realm.where(Client.class).in("assigned_to", iuIds).beginGroup().contains("name", nameQuery, Case.INSENSITIVE).or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup()
                .equalTo("client_level", clientLevelId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns clients at one level assigned to any of the listed IU ids.
     */
    public static RealmResults<Client> getClientsByLevelAndIUIds(Realm realm, long clientLevelId, Long[] iuIds) {
        return realm.where(Client.class).in("assigned_to", iuIds).equalTo("client_level", clientLevelId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Matches both filters as sets: a client passes when its assigned_to is in iuIds and its
     * client_level is in clientLevelId.
     */
    public static RealmResults<Client> getClientsByLevelsAndIUIds(Realm realm, Long[] clientLevelId, Long[] iuIds) {
        return realm.where(Client.class).in("assigned_to", iuIds).in("client_level", clientLevelId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Resolves the level through the sub-module assignment first. When that lookup returns 0, the
     * query matches only clients stored with client_level 0.
     */
    public static RealmResults<Client> getClientsByIUIds(Realm realm, Long[] iuIds, AppConstant.AppSubModuleCategory appSubModuleCategory) {
        long clientLevelId = getClientLevelIDByAppSubModuleCategory(realm,appSubModuleCategory);
        return realm.where(Client.class).in("assigned_to", iuIds).equalTo("client_level", clientLevelId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Has no level filter and returns every live client assigned to any listed IU.
     */
    public static RealmResults<Client> getClientsByIUIds(Realm realm, Long[] iuIds) {
        return realm.where(Client.class).in("assigned_to", iuIds).equalTo("softDeleted", 0).findAll();
    }

    /**
     * A client counts here when its qr_code is non-null; getRegisteredClientByQR matches on the
     * same field.
     */
    public static RealmResults<Client> getRegisteredClientList(Realm realm) {
        return realm.where(Client.class).isNotNull("qr_code").equalTo("softDeleted", 0).findAll();
    }

    /**
     * Runs a second query over the results of getClientsByLevelIU and narrows them to names
     * containing clientName, ignoring case.
     */
    public static RealmResults<Client> getClientsByIUByName(Realm realm, long clientLevelId, long iuId, String clientName) {
        return getClientsByLevelIU(realm, clientLevelId, iuId).where().contains("name", clientName, Case.INSENSITIVE).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Requires an exact match on both level and assigned IU.
     */
    public static RealmResults<Client> getClientsByLevelIU(Realm realm, long clientLevelId, long iuId) {
        return realm.where(Client.class).equalTo("client_level", clientLevelId).equalTo("assigned_to", iuId).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Has no level filter; it applies the grouped name/public_code search to clients of the listed
     * IUs.
     */
    public static RealmResults<Client> getClientByNameOrId(String nameQuery, String idQuery, Realm realm, Long[] iuIds) {
        return realm.where(Client.class).in("assigned_to", iuIds).beginGroup().contains("name", nameQuery, Case.INSENSITIVE)
                .or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup().equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns the first live client carrying that qr_code, or null if none does.
     */
    public static Client getRegisteredClientByQR(Realm realm, String qrCode) {
        return realm.where(Client.class).equalTo("qr_code", qrCode).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns a client only when both the qr_code and the tsync_id match, so a QR code stored on a
     * different client yields null.
     */
    public static Client getRegisteredClientByQR(Realm realm, String qrCode, String clientTsyncId) {
        return realm.where(Client.class).equalTo("qr_code", qrCode).equalTo("tsync_id", clientTsyncId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * The list is copied into a String[] because RealmQuery.in takes an array. Each entry is
     * compared with a client's own tsync_id.
     */
    public static RealmResults<Client> getClientListByLoanAccountTsyncIDs(Realm realm, List<String> clientTsyncIDs) {
        return realm.where(Client.class).in("tsync_id", clientTsyncIDs.toArray(new String[clientTsyncIDs.size()])).equalTo("softDeleted", 0).findAll();
    }

    /**
     * pendingMemberTime must lie in [startTime, endTime]; between includes both ends. Because
     * greaterThan("client_level", 0) is combined with equality to the resolved id, a level lookup
     * that returns 0 gives an empty result rather than level-0 clients.
     */
    public static RealmResults<Client> getPendingClientsTimeBetWeen(Realm realm, long startTime, long endTime,AppConstant.AppSubModuleCategory appSubModuleCategory) {
        long clientLevelId = getClientLevelIDByAppSubModuleCategory(realm,appSubModuleCategory);
        return realm
                .where(Client.class)
                .between("pendingMemberTime", startTime, endTime).greaterThan("client_level", 0)
                .equalTo("client_level", clientLevelId)
                .equalTo("softDeleted", 0)
                .findAll();
    }
    /**
     * Applies the same window and level rules, then keeps only clients whose isGivenFees flag
     * equals the argument.
     */
    public static RealmResults<Client> getPendingClientsTimeBetWeen(Realm realm, long startTime, long endTime,boolean isGivenFees,AppConstant.AppSubModuleCategory appSubModuleCategory) {
        long clientLevelId = getClientLevelIDByAppSubModuleCategory(realm,appSubModuleCategory);
        return realm
                .where(Client.class)
                .between("pendingMemberTime", startTime, endTime).greaterThan("client_level", 0)
                .equalTo("client_level", clientLevelId)
                .equalTo("isGivenFees", isGivenFees)
                .equalTo("softDeleted", 0)
                .findAll();
    }


    /**
     * Uses the same filters as getClientsByLevelIU, with the level and IU arguments in a different
     * order.
     */
    public static RealmResults<Client> getClientList(Realm realm, long clientLevelId, long iuId) {
        return realm
                .where(Client.class)
                .equalTo("assigned_to", iuId)
                .equalTo("client_level", clientLevelId)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Returns all live loan accounts of one IU, with the most recent last_collection_time first.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByIUId(Realm realm, long iuId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("infrastructure_unit", iuId)
                .sort("last_collection_time", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Uses the same IU filter and ordering, but drops accounts whose status equals the CLOSED id.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByIUIdNotClosed(Realm realm, long iuId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("infrastructure_unit", iuId)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .sort("last_collection_time", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Requires status > 0 as well as not CLOSED. An account with status 0 or below is skipped
     * here, although getLoanAccountNotClosed would return it. With several matches, no sort
     * decides which one findFirst returns.
     */
    public static LoanAccount getLoadAccountNotClosedZero(Realm realm, String clientTsyncId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .greaterThan("status",0)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("softDeleted", 0)
                .findFirst();
    }
    /**
     * Returns the first non-CLOSED account of the client, whatever its status value otherwise is.
     */
    public static LoanAccount getLoanAccountNotClosed(Realm realm, String clientTsyncId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Restricts accounts to clients of the sub-module's level at the category IUs. When that
     * client list is empty the method returns null, not an empty result, so callers must
     * null-check. Otherwise distinct keeps one account per client_tsync_id among accounts with
     * status > 0 that are not CLOSED.
     */
    public static RealmResults<LoanAccount> getAllLoanAccounts(Realm realm,AppConstant.AppSubModuleCategory appSubModuleCategory) {
        List<String> validClientTsyncIdList = getClientTSyncIdByAppSubmodule(realm,appSubModuleCategory);
        if (validClientTsyncIdList.size()>0) {
            RealmResults<LoanAccount> loanAccounts = realm
                    .where(LoanAccount.class)
                    .beginGroup()
                    .isNotNull("client_tsync_id")
                    .and()
                    .distinct("client_tsync_id")
                    .in("client_tsync_id",validClientTsyncIdList.toArray(new String[0]))
                    .greaterThan("status",0)
                    .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                    .endGroup()
                    .equalTo("softDeleted", 0)
                    .findAll();
            return loanAccounts;
        }
        return null;
    }
    /**
     * The unscoped form applies the same status and distinct rules across every client's loan
     * accounts, with no level or IU restriction.
     */
    @Deprecated
    public static RealmResults<LoanAccount> getAllLoanAccounts(Realm realm) {
        RealmResults<LoanAccount> loanAccounts = realm
                .where(LoanAccount.class)
                .beginGroup()
                .isNotNull("client_tsync_id")
                .and()
                .distinct("client_tsync_id")
                .endGroup()
                .greaterThan("status",0)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("softDeleted", 0)
                .findAll();
        return loanAccounts;
    }
    /**
     * Builds the client tsync id list used by the scoped loan queries. It takes the level id from
     * the sub-module assignment and the IU ids from the category level, then collects clients
     * matching both. For example, IUs [5, 7] with level 3 collect tsync ids of live level-3
     * clients assigned to 5 or 7, skipping any id Validator.isValid rejects.
     */
    public static List<String> getClientTSyncIdByAppSubmodule(Realm realm,AppConstant.AppSubModuleCategory appSubModuleCategory) {
        long clientLevelId = getClientLevelIDByAppSubModuleCategory(realm,appSubModuleCategory);
        List<Long> iuIDList = getIuIdsListByCategory(realm);
        List<String> clientTsyncIdList = new ArrayList<>();
        // With no category IUs the client query is skipped and an empty list is returned, which
        // makes the scoped loan queries return null.
        if (iuIDList.size()>0) {
            // This line is reached only with a non-empty IU array, so in() always receives at
            // least one value.
            RealmResults<Client> clientRealmResults =  getClientsByLevelAndIUIds(realm,clientLevelId,iuIDList.toArray(new Long[0]));
            if (clientRealmResults.size()>0){
                for (Client client : clientRealmResults) {
                    if (Validator.isValid(client.getTsync_id())) {
                        clientTsyncIdList.add(client.getTsync_id());
                    }
                }
            }
        }
        return clientTsyncIdList;
    }
    /**
     * Status-filtered twin of the scoped getAllLoanAccounts. It returns null when there are no
     * scoped clients; otherwise it keeps one account per client_tsync_id among accounts with
     * exactly the requested status.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByType(Realm realm, AppConstant.LoanAccountStatus status,AppConstant.AppSubModuleCategory appSubModuleCategory) {
        List<String> clientTsyncIdList = getClientTSyncIdByAppSubmodule(realm,appSubModuleCategory);
        if (clientTsyncIdList.size()>0) {

            RealmResults<LoanAccount> loanAccounts = realm
                    .where(LoanAccount.class)
                    .equalTo("status", status.getId())
                    .beginGroup()
                    .isNotNull("client_tsync_id")
                    .and()
                    .distinct("client_tsync_id")
                    .in("client_tsync_id",clientTsyncIdList.toArray(new String[0]))
                    .endGroup()
                    .equalTo("softDeleted", 0)
                    .findAll();

            return loanAccounts;
        }
        return null;
    }

    /**
     * The unscoped form has the requested status, a non-null client_tsync_id, and one account per
     * client, across all clients.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByType(Realm realm, AppConstant.LoanAccountStatus status) {
        RealmResults<LoanAccount> loanAccounts = realm
                .where(LoanAccount.class)
                .equalTo("status", status.getId())
                .beginGroup()
                .isNotNull("client_tsync_id")
                .and()
                .distinct("client_tsync_id")
                .endGroup()
                .equalTo("softDeleted", 0)
                .findAll();
        return loanAccounts;
    }



    /**
     * Only accounts with collection_open equal to 1 qualify; any other stored value excludes the
     * account, as does a CLOSED status.
     */
    public static LoanAccount getLoanAccountByCollectionOpen(Realm realm, String clientTsyncId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("collection_open", 1)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Looks up the account by its own tsync_id, not the client's, and returns null when nothing
     * matches.
     */
    public static LoanAccount getLoanAccount(Realm realm, String accountTsyncId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("tsync_id", accountTsyncId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Returns every live account of the client, closed ones included.
     */
    public static RealmResults<LoanAccount> getLoanAccountList(Realm realm, String clientTsyncId) {
        return realm
                .where(LoanAccount.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Returns non-CLOSED accounts for any of the listed clients. The list is converted to an array
     * for in().
     */
    public static RealmResults<LoanAccount> getLoanAccountsListByTsyncIDList(Realm realm, List<String> clientTsyncIdList) {
        return realm
                .where(LoanAccount.class)
                .in("client_tsync_id",clientTsyncIdList.toArray(new String[clientTsyncIdList.size()]))
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Adds an IU restriction to the list-based lookup. toArray(new String[0]) sizes the array to
     * the list.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByIuIdTsyncIDList(Realm realm, long iuId, List<String> clientTsyncIdList) {
        return realm
                .where(LoanAccount.class)
                .equalTo("infrastructure_unit", iuId)
                .in("client_tsync_id",clientTsyncIdList.toArray(new String[0]))
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * The caller passes the client id array directly. Closed accounts are dropped, and the most
     * recent last_collection_time comes first.
     */
    public static RealmResults<LoanAccount> getLoanAccountsByLastCollection(Realm realm, String[] clientTsyncIds) {
        return realm.where(LoanAccount.class).in("client_tsync_id",clientTsyncIds).sort("last_collection_time", Sort.DESCENDING)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId()).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns a number rather than results: it counts accounts whose status equals the requested
     * id among the given clients, with distinct on client_tsync_id in the query.
     */
    public static long getLoanAccountsCountByType(Realm realm, AppConstant.LoanAccountStatus status, String[] clientTsyncIds) {
        return realm.where(LoanAccount.class).in("client_tsync_id",clientTsyncIds)
                .equalTo("status", status.getId())
                .distinct("client_tsync_id")
                .equalTo("softDeleted", 0).count();
    }
    /**
     * Materializes the results and takes size(), so the count covers rows left after distinct, at
     * most one per client with status > 0 and not CLOSED. For example, client A with two open
     * accounts and client B with one give 2.
     */
    public static long getAllLoanAccountsCountNotClosedZero(Realm realm, String[] clientTsyncIds) {
        return realm.where(LoanAccount.class).in("client_tsync_id",clientTsyncIds)
                .distinct("client_tsync_id").equalTo("softDeleted", 0)
                .greaterThan("status",0)
                .notEqualTo("status", AppConstant.LoanAccountStatus.CLOSED.getId())
                .findAll().size();
    }

    /**
     * Returns the highest order among the live photos tied to that tsync id. max returns null when
     * no photo matches, so a caller deriving the next order must handle null.
     */
    public static Number getPhotoNumber(Realm realm, String clientTsyncID) {
        return realm.where(PhotoRealm.class).equalTo("related_tsync_id", clientTsyncID).equalTo("softDeleted", 0).max("order");
    }

    /**
     * Returns only photos whose image_type is "meeting" for that meeting. Sorting by order
     * ascending is applied to the RealmResults after findAll.
     */
    public static RealmResults<PhotoRealm> getMeetingPhotos(Realm realm, String meetingTsyncID) {
        return realm.where(PhotoRealm.class)
                .equalTo("image_type", "meeting")
                .equalTo("related_tsync_id", meetingTsyncID)
                .equalTo("softDeleted", 0)
                .findAll()
                .sort("order", Sort.ASCENDING);
    }

    /**
     * Generalizes getMeetingPhotos to any image_type, with the same ascending order.
     */
    public static RealmResults<PhotoRealm> getPhotoByType(Realm realm, String tsyncId, String imageType) {
        return realm.where(PhotoRealm.class)
                .equalTo("related_tsync_id", tsyncId)
                .equalTo("image_type", imageType)
                .equalTo("softDeleted", 0)
                .findAll()
                .sort("order", Sort.ASCENDING);
    }

    /**
     * Returns the client's first live application whose status is not
     * AppConstant.LoanAppllicationStatus.CLOSED. Without a sort, several matches leave the choice
     * to Realm.
     */
    public static LoanApplication loanApplicationNotClosed(Realm realm, String clientTsyncId) {
        return realm.where(LoanApplication.class).equalTo("client_tsync_id", clientTsyncId)
                .equalTo("softDeleted", 0)
                .notEqualTo("status", AppConstant.LoanAppllicationStatus.CLOSED.getId())
                .findFirst();
    }

    /**
     * Both the survey response tsync id and the client tsync id must match.
     */
    public static LoanApplication getLoanApplication(Realm realm, String clientTsyncId, String surveyTsyncId) {
        return realm.where(LoanApplication.class)
                .equalTo("survey_response_tsync_id", surveyTsyncId)
                .equalTo("client_tsync_id", clientTsyncId)
                .equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Compares the application's "id" field with the surveyId argument, combined with the client
     * tsync id.
     */
    public static LoanApplication getLoanApplication(Realm realm, String clientTsyncId, long surveyId) {
        return realm
                .where(LoanApplication.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .equalTo("id", surveyId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Returns applications at one level, with the newest on_spot_creation_time first.
     */
    public static RealmResults<LoanApplication> getLoanApplications(Realm realm, long loanApplicationLevelId) {
        return realm.where(LoanApplication.class).equalTo("loan_application_level", loanApplicationLevelId).equalTo("softDeleted", 0)
                .sort("on_spot_creation_time", Sort.DESCENDING).findAll();
    }

    /**
     * Finds the newest open session for the IU: sessionActive true, no end_time, not complete and
     * not yet synced. Sorting start_time descending makes findFirst return the latest start.
     */
    public static Meeting getCurrentActiveMeetingByIU(Realm realm, long iuId) {
        return  realm.where(Meeting.class)
                .equalTo("sessionActive",true)
                .isNull("end_time")
                .sort("start_time", Sort.DESCENDING)
                .equalTo("complete", false)
                .equalTo("infrastructure_unit", iuId)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .findFirst();
    }
    /**
     * Looser than getCurrentActiveMeetingByIU: it accepts any live meeting of the IU without an
     * end_time, whatever its session, complete or sync flags, and prefers the latest start_time.
     */
    public static Meeting getMeetingByIU(Realm realm,  long iuId) {


        return  realm.where(Meeting.class).isNull("end_time").sort("start_time", Sort.DESCENDING).equalTo("infrastructure_unit", iuId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Finds the follow-up by its survey response tsync id, or null.
     */
    public static FollowUp getFollowUp(Realm realm, String surveyResponseTsyncId) {
        return realm.where(FollowUp.class)
                .equalTo("survey_response_tsync_id", surveyResponseTsyncId)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Returns a dynamic, unexecuted query by follow-up tsync_id. The schema type is resolved from
     * the simple class name, as in getClientRealmQuery.
     */
    public static RealmQuery getFollowUpRealmQuery(DynamicRealm realm, String followUpTsyncId) {
        return realm.where(FollowUp.class.getSimpleName()).equalTo("softDeleted", 0).equalTo("tsync_id", followUpTsyncId);
    }

    /**
     * Returns the client's follow-ups that belong to one follow_up_config id.
     */
    public static RealmResults<FollowUp> getFollowUpList(Realm realm, String clientTsyncId, long configId) {
        return realm.where(FollowUp.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .equalTo("follow_up_config", configId)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Both flags must match exactly. For example, isCompleted false with isSynced false lists
     * open, unsent follow-ups, newest on_spot_creation_time first.
     */
    public static RealmResults<FollowUp> getFollowUpList(Realm realm, String clientTsyncId, boolean isCompleted, boolean isSynced) {
        return realm.where(FollowUp.class)
                .equalTo("client_tsync_id", clientTsyncId)
                .equalTo("sync", isSynced)
                .equalTo("complete", isCompleted)
                .equalTo("softDeleted", 0)
                .findAll()
                .sort("on_spot_creation_time", Sort.DESCENDING);
    }

    /**
     * Looks up the follow-up config by access_key, or returns null.
     */
    public static FollowUpConfig getFollowUpConfig(Realm realm, String accessKey) {
        return realm.where(FollowUpConfig.class).equalTo("access_key", accessKey).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns the managed user with that user_id from the caller's realm.
     */
    public static UserRealm getUser(Realm realm, long userId) {
        return realm.where(UserRealm.class).equalTo("user_id", userId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns a detached copy, so the user object survives after the Realm opened here closes. The
     * result is null when no default configuration is set or when anything inside the try block
     * throws; such exceptions are only printed.
     */
    public static UserRealm getLoggedInUser(Context context) {
        UserRealm userRealm = null;
        if (Realm.getDefaultConfiguration()!=null) {

            try (Realm realm = Realm.getDefaultInstance()) {
                // The user id comes from preferences under the key last_login_user_id.
                long last_login_user_id = PreferenceDB.getInstance(context).getLong("last_login_user_id");
                userRealm = realm.copyFromRealm(realm.where(UserRealm.class).equalTo("user_id", last_login_user_id).equalTo("softDeleted", 0).findFirst());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
            return userRealm;
    }

    /**
     * Returns the password reset record whose "user" field equals userId.
     */
    public static PasswordResetRealm getPasswordReset(Realm realm, long userId) {
        return realm.where(PasswordResetRealm.class).equalTo("user", userId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Looks up the console user by id, or returns null.
     */
    public static ConsoleUsersRealm getConsoleUser(Realm realm, long id) {
        return realm.where(ConsoleUsersRealm.class).equalTo("id", id).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Searches all live Level rows in the realm by access_key.
     */
    public static Level getLevelByAccessKey(Realm realm, String accesskey) {
        return realm.where(Level.class).equalTo("access_key", accesskey).equalTo("softDeleted", 0).findFirst();
    }
    /**
     * Searches only the levels list held by the given config, not the whole realm, so an equal
     * access_key under another config is not found.
     */
    public static Level getLevelByAccessKey(LoanApplicationConfig loanApplicationConfig, String accesskey) {
        return loanApplicationConfig.getLevels().where().equalTo("access_key", accesskey).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns the first live collection of the savings account whose complete flag matches. With
     * no sort, several matches leave the choice to Realm.
     */
    public static SavingsCollection getSavingsCollection(Realm realm, long accountId, boolean isCompleted) {
        return realm.where(SavingsCollection.class).equalTo("savings_account", accountId).equalTo("complete", isCompleted).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns the first collection of the account created within [startTime, endTime], both ends
     * included.
     */
    public static SavingsCollection getSavingsCollectionByCreationTime(Realm realm, long accountId, long startTime, long endTime) {
        return realm.where(SavingsCollection.class).equalTo("savings_account", accountId).equalTo("softDeleted", 0).between("on_spot_creation_time", startTime, endTime).findFirst();
    }

    /**
     * Applies the same filter as getSavingsCollections: every live savings collection recorded
     * against that meeting tsync id.
     */
    public static RealmResults<SavingsCollection> getSavingCollecionsByMeetingTsync(Realm realm, String meetingTsyncId) {
        return realm.where(SavingsCollection.class).equalTo("softDeleted", 0).equalTo("meeting_tsync_id", meetingTsyncId).findAll();
    }

    /**
     * Returns the meeting's savings collections, matched by meeting_tsync_id.
     */
    public static RealmResults<SavingsCollection> getSavingsCollections(Realm realm, String meetingTsyncId) {
        return realm.where(SavingsCollection.class).equalTo("softDeleted", 0).equalTo("meeting_tsync_id", meetingTsyncId).findAll();
    }

    /**
     * The window bounds come from DateUtility at each call, so the result covers the current day
     * as of that moment, newest first.
     */
    public static RealmResults<SavingsCollection> getTodaysSavingsCollections(Realm realm) {
        return realm.where(SavingsCollection.class).equalTo("softDeleted", 0).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).sort("on_spot_creation_time", Sort.DESCENDING).findAll();
    }

    /**
     * Returns today's collections for one savings account, matched by savings_account_tsync_id.
     */
    public static RealmResults<SavingsCollection> getTodaysSavingsByTsyncId(Realm realm, String tsyncId) {
        return realm.where(SavingsCollection.class).equalTo("savings_account_tsync_id", tsyncId).equalTo("softDeleted", 0).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).findAll();
    }

    /**
     * Counts only collections whose status is the ACTIVE id; collections with any other status are
     * left out.
     */
    public static RealmResults<LoanCollection> getLoanCollectionsByMeetingTsync(Realm realm, String meetingTsyncId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("meeting_tsync_id", meetingTsyncId).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).findAll();
    }

    /**
     * Finds the account's active collection that is not yet complete, matched by the numeric
     * loan_account id.
     */
    public static LoanCollection getLoanCollection(Realm realm, long loanAccountId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("loan_account", loanAccountId).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).equalTo("complete", false).findFirst();
    }

    /**
     * Applies the same filters as getLoanCollectionsByMeetingTsync, with the conditions in a
     * different order.
     */
    public static RealmResults<LoanCollection> getLoanCollectionList(Realm realm, String meetingTsyncId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).equalTo("meeting_tsync_id", meetingTsyncId).findAll();
    }

    /**
     * Returns today's first active collection for the numeric loan account id.
     */
    public static LoanCollection getTodayLoanCollection(Realm realm, long loanAccountId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("loan_account", loanAccountId).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).findFirst();
    }

    /**
     * Same as the numeric overload, but matches loan_account_tsync_id instead of the loan_account
     * id.
     */
    public static LoanCollection getTodayLoanCollection(Realm realm, String loanAccountTsyncId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("loan_account_tsync_id", loanAccountTsyncId).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).findFirst();
    }

    /**
     * Returns all active collections created today, newest first.
     */
    public static RealmResults<LoanCollection> getTodaysAllLoanCollectionList(Realm realm) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).sort("on_spot_creation_time", Sort.DESCENDING).findAll();
    }

    /**
     * Returns every active collection made today for one loan account tsync id.
     */
    public static RealmResults<LoanCollection> getTodaysLoanCollectionByTsyncId(Realm realm, String loanAccountTsyncId) {
        return realm.where(LoanCollection.class).equalTo("softDeleted", 0).equalTo("loan_account_tsync_id", loanAccountTsyncId).between("on_spot_creation_time", DateUtility.todaysStartTimestamp(), DateUtility.todaysEndTimestamp()).equalTo("status", AppConstant.LoanCollectionStatus.ACTIVE.getId()).findAll();
    }

    /**
     * Returns every live breakdown row belonging to one attendance record.
     */
    public static RealmResults<ClientAttendanceBreakdown> getClientAttendanceBreakdownList(Realm realm, String attendanceTsyncId) {
        return realm.where(ClientAttendanceBreakdown.class)
                .equalTo("softDeleted", 0)
                .equalTo("client_attendance_tsync_id", attendanceTsyncId)
                .findAll();
    }
    /**
     * Finds the single client's row within one attendance record, or null.
     */
    public static ClientAttendanceBreakdown getClientAttendanceBreakdown(Realm realm, String attendanceTsyncId, String clientTsyncId) {
        return realm.where(ClientAttendanceBreakdown.class)
                .equalTo("softDeleted", 0)
                .equalTo("client_attendance_tsync_id", attendanceTsyncId)
                .equalTo("client_tsync_id", clientTsyncId)
                .findFirst();
    }

    /**
     * Looks up the breakdown by its own tsync_id.
     */
    public static ClientAttendanceBreakdown getClientAttendanceBreakdown(Realm realm, String clientAttendanceBreakdownTsyncId) {
        return realm.where(ClientAttendanceBreakdown.class)
                .equalTo("softDeleted", 0)
                .equalTo("tsync_id", clientAttendanceBreakdownTsyncId)
                .findFirst();
    }


    /**
     * Only assignments with access equal to 1 are listed, sorted by weight ascending after
     * findAll.
     */
    public static RealmResults<AppSubModuleAssignment> getAppModuleAssignmentList(Realm realm) {
        return realm.where(AppSubModuleAssignment.class).equalTo("access", 1).equalTo("softDeleted", 0).findAll().sort("weight", Sort.ASCENDING);
    }
    /**
     * Matches module against the enum's name(), ignoring case. For example, a constant named LOAN
     * matches a stored module of "loan" or "Loan". An assignment with an access value other than 1
     * is treated as absent.
     */
    public static AppSubModuleAssignment getAppSubModule(Realm realm, Enum moduleName) {
        return realm.where(AppSubModuleAssignment.class).equalTo("access", 1).equalTo("softDeleted", 0).equalTo("module", moduleName.name(),Case.INSENSITIVE).findFirst();
    }

    /**
     * Queries the user's own assignment list, not the whole realm, in ascending weight order.
     */
    public static RealmResults<AppModuleAssignment> getAppSubModuleAssignmentFromUserRealm(UserRealm userRealm) {
        return userRealm.getAppModuleAssignments().where().sort("weight", Sort.ASCENDING).equalTo("softDeleted", 0).findAll();
    }

    /**
     * filteredClientLevel must be non-null, because getSurvey() is called on it before the query
     * runs. Questions come back in ascending order.
     */
    public static RealmResults<ModuleQuestionRealm> getModuleQuestions(Realm realm, ClientLevel filteredClientLevel) {
        return realm.where(ModuleQuestionRealm.class).equalTo("survey", filteredClientLevel.getSurvey()).equalTo("softDeleted", 0).findAll().sort("order", Sort.ASCENDING);
    }
    /**
     * Returns the first YES_NO question of the level's survey, or null when that survey has none.
     */
    public static ModuleQuestionRealm getQuestionYesNoByClientLevel(Realm realm, ClientLevel clientLevel) {
        return realm.where(ModuleQuestionRealm.class).equalTo("survey", clientLevel.getSurvey()).equalTo("softDeleted", 0).equalTo("question_type", SurveyConstant.ViewType.YES_NO.getType()).findFirst();
    }

    /**
     * Looks up a survey response by its tsync_id.
     */
    public static ModuleSurveyResponseRealm getModuleSurveyResponse(Realm realm, String moduleSurveyResponseTsyncId) {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("tsync_id", moduleSurveyResponseTsyncId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Only a response that is not yet complete qualifies, so a finished response for the same
     * survey and client yields null.
     */
    public static ModuleSurveyResponseRealm getModuleSurveyResponse(Realm realm, long surveyId,String clientTsyncId) {
        return realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", surveyId).equalTo("respondent_client_tsync_id", clientTsyncId).equalTo("complete", false).equalTo("softDeleted", 0).findFirst();
    }
    /**
     * Finds the assessment linked to a survey response tsync id.
     */
    public static LoanApplicationAssessment getLoanAppAssessmentBySurveyTsyncID(Realm realm, String surveyResponseTsyncId) {
        return realm.where(LoanApplicationAssessment.class).equalTo("survey_response_tsync_id", surveyResponseTsyncId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Looks up the draft by numeric id.
     */
    public static SurveyDraftRealm getSurveyDraftRealm(Realm realm, long surveyDraftId) {
        return realm.where(SurveyDraftRealm.class).equalTo("id", surveyDraftId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * There is no key or sort, so when several live configs exist the query does not fix which one
     * findFirst returns; getLoanAppConfigByAccessKey selects one by key.
     */
    public static LoanApplicationConfig getLoanApplicationConfig(Realm realm) {
        return realm.where(LoanApplicationConfig.class).equalTo("softDeleted", 0).findFirst();
    }
    public static LoanApplicationConfig getLoanAppConfigByAccessKey(Realm realm, String accessKey) {
        return realm.where(LoanApplicationConfig.class).equalTo("access_key", accessKey).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Looks up an attendance record by tsync_id.
     */
    public static ClientAttendance getClientAttendanceByTsyncID(Realm realm, String clientAttendanceTsyncId) {
        return realm.where(ClientAttendance.class).equalTo("tsync_id", clientAttendanceTsyncId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * The meeting field here is meetingTsyncId, not meeting_tsync_id as in the collection tables.
     * The newest incomplete, unsynced record wins.
     */
    public static ClientAttendance getClientAttendance(Realm realm,String meetingTsyncId){
        return realm.where(ClientAttendance.class)
                .equalTo("meetingTsyncId",meetingTsyncId)
                .equalTo("complete", false)
                .equalTo("sync", false)
                .equalTo("softDeleted", 0)
                .sort("on_spot_creation_time", Sort.DESCENDING)
                .findFirst();
    }

    /**
     * The realm argument is used only for the config query. The user comes from getLoggedInUser,
     * which opens and closes its own default Realm.
     */
    public static ClientAttendanceConfig getClientAttendanceConfig(Realm realm,Context context){

        UserRealm user = getLoggedInUser(context);
        if (user != null) {
            return realm.where(ClientAttendanceConfig.class)
                    .equalTo("softDeleted", 0)
                    .in("attendance_taken_by",new Long[]{user.getRole_id()})
                    .sort("last_updated",Sort.DESCENDING)
                    .findFirst();
         }
        // Returns null when no logged-in user could be read.
        return null;
    }

    /**
     * The range is half-open: a meeting_date equal to start is included, while one equal to end is
     * excluded.
     */
    public static RealmResults<GroupMeetingSchedule> getScheduleMeetingByTime(Realm realm, long start, long end) {
        return realm.where(GroupMeetingSchedule.class).greaterThanOrEqualTo("meeting_date",start).lessThan("meeting_date",end).equalTo("softDeleted",0).findAll();
    }

    /**
     * Returns the overview with the latest last_updated for that IU.
     */
    public static GroupOverviewModel getGroupOverviewById(Realm realm, long id){
        return realm.where(GroupOverviewModel.class)
                .equalTo("infrastructure_unit", id)
                .sort("last_updated", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findFirst();
    }
// savings
    public static RealmResults<SavingsAccount> getSavingsAccountsByIUId(Realm realm, long id){
        // Returns the IU's live savings accounts, with the most recent last_collection_time first.
        return realm.where(SavingsAccount.class).equalTo("infrastructure_unit",id).sort("last_collection_time",Sort.DESCENDING).equalTo("softDeleted",0).findAll();
    }

    /**
     * Matches the account's own tsync_id, even though the parameter is named clientTsyncId.
     */
    public static SavingsAccount getSavingsAccountByTsyncId(Realm realm, String clientTsyncId) {
        return realm.where(SavingsAccount.class).equalTo("softDeleted", 0).equalTo("tsync_id",clientTsyncId).findFirst();
    }

    /**
     * Matches by client_tsync_id and returns the client's first savings account.
     */
    public static SavingsAccount getSavingsAccount(Realm realm, String clientTsyncId){
        return realm.where(SavingsAccount.class).equalTo("softDeleted", 0).equalTo("client_tsync_id",clientTsyncId).findFirst();
    }

    /**
     * Requires collection_open equal to 1, as in the loan account counterpart.
     */
    public static SavingsAccount getSavingsAccountByCollectionOpen(Realm realm, String clientTsyncId) {
        return realm.where(SavingsAccount.class).equalTo("softDeleted", 0).equalTo("client_tsync_id",clientTsyncId).equalTo("collection_open", 1).findFirst();
    }

    /**
     * Returns savings accounts for any client in the list. Unlike the loan version, there is no
     * status filter.
     */
    public static RealmResults<SavingsAccount> getSavingsAccountListByTsyncIDList(Realm realm, List<String> clientTsyncIdList) {
        return realm.where(SavingsAccount.class).equalTo("softDeleted", 0).in("client_tsync_id",clientTsyncIdList.toArray(new String[clientTsyncIdList.size()])).findAll();
    }

    /**
     * Returns the listed clients' accounts within one IU, most recent collection first.
     */
    public static RealmResults<SavingsAccount> getSavingsAccountsByIUidTSyncIDList(Realm realm, long iuId, List<String> validClientTsyncIdList) {
        return realm.where(SavingsAccount.class).equalTo("infrastructure_unit",iuId)
                .in("client_tsync_id",validClientTsyncIdList.toArray(new String[0]))
                .sort("last_collection_time", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Takes a ready-made id array and returns accounts sorted by last_collection_time descending.
     */
    public static RealmResults<SavingsAccount> getSavingsAccountsByLastCollection(Realm realm, String[] clientTsyncIds) {
        return realm.where(SavingsAccount.class).equalTo("softDeleted",0).in("client_tsync_id",clientTsyncIds).sort("last_collection_time",Sort.DESCENDING).findAll();
    }

    /**
     * Returns the account's history, matched by account_tsync_id, newest transaction_time first.
     */
    public static RealmResults<TransactionHistory> getTransactionHistories(Realm realm, String savingsAccountTsyncId){
        return realm.where(TransactionHistory.class).equalTo("softDeleted", 0).equalTo("account_tsync_id",savingsAccountTsyncId).sort("transaction_time",Sort.DESCENDING).findAll();
    }
    /**
     * Reads the assignment from a freshly opened default Realm and the level from the caller's
     * realm. Because the returned ClientLevel belongs to realm, it stays valid after localRealm
     * closes. The assignment query checks only module_category.
     */
    public static ClientLevel getClientLevelFromAssignmentByGroup(Realm realm) {
        try (Realm localRealm = Realm.getDefaultInstance()) {
            AppSubModuleAssignment appSubModuleAssignment = localRealm.where(AppSubModuleAssignment.class).equalTo("module_category", SlidingMenuUtilities.AppModule.GROUP_ASSIGNMENT.getValue()).findFirst();

            if (appSubModuleAssignment != null) {
                return getClientLevelAccessKey(realm,appSubModuleAssignment.getAccess_key());
            }
            return null;
        }
    }

    /**
     * Looks up the client level by access_key, or returns null.
     */
    public static ClientLevel getClientLevelAccessKey(Realm realm, String accessKey) {
        return realm.where(ClientLevel.class).equalTo("access_key", accessKey).equalTo("softDeleted", 0).findFirst();
    }
    /**
     * Looks up the client level by numeric id, or returns null.
     */
    public static ClientLevel getClientLevelById(Realm realm, long clientLevelId) {
        return realm.where(ClientLevel.class).equalTo("id", clientLevelId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Looks up the IU level by access_key.
     */
    public static IULevel getIULevelByAccessKey(Realm realm, String access_key) {
        return realm.where(IULevel.class).equalTo("access_key", access_key).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Accepts the IU level keyed to either SEP_CLIENT or GROUPS through MainActivity.getAccessKey.
     * With no sort, the query does not fix which one findFirst returns when both exist.
     */
    public static IULevel getIULevelByCategory(Realm realm) {
        return realm.where(IULevel.class)
                .beginGroup()
                .equalTo("access_key", MainActivity.getAccessKey(SlidingMenuUtilities.AppModule.SEP_CLIENT))
                .or()
                .equalTo("access_key", MainActivity.getAccessKey(SlidingMenuUtilities.AppModule.GROUPS))
                .endGroup()
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Orders by active_meeting_today descending, then by name ascending, so higher
     * active_meeting_today values come first and ties are alphabetical.
     */
    public static RealmResults<IU> getIUsByAssignedLevel(Realm realm, long assignedLevel) {
         return realm.where(IU.class).equalTo("assigned_level", assignedLevel).sort(new String[]{"active_meeting_today","name"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING}).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Combines the grouped name/public_code search with the same two-key ordering.
     */
    public static RealmResults<IU> getIUsByAssignedLevelNamePublicCode(String nameQuery, String idQuery, Realm realm, long assignedLevel) {
        return realm.where(IU.class).equalTo("assigned_level", assignedLevel).beginGroup().contains("name", nameQuery, Case.INSENSITIVE).or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup()
                .sort(new String[]{"active_meeting_today","name"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING}).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns the managed IU with that id from the caller's realm, or null.
     */
    public static IU getIUbyId(Realm realm, long iuId) {
        return realm.where(IU.class).equalTo("id", iuId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Opens a Realm from RealmUtility's config when the given one is null or closed. In that case
     * a detached copy is returned and the opened realm is closed; otherwise the returned IU belongs
     * to the given realm and is valid only while that realm stays open.
     */
    public static IU getIUbyId(Realm realm, Context context,long iuId) {
        if (realm == null || realm.isClosed()) {
            try (Realm localRealm = Realm.getInstance(RealmUtility.getRealmConfig(context))) {
                IU iu = localRealm.where(IU.class).equalTo("id", iuId).equalTo("softDeleted", 0).findFirst();
                return iu != null ? localRealm.copyFromRealm(iu) : null;
            }
        }
        return realm.where(IU.class).equalTo("id", iuId).equalTo("softDeleted", 0).findFirst();
    }

    /**
     * Returns the live IUs whose id is in the array.
     */
    public static RealmResults<IU> getIUbyIds(Realm realm, Long[] iuIds) {
        return realm.where(IU.class).in("id", iuIds).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Requires both the level and a name match. There is no public_code alternative and no sort.
     */
    public static RealmResults<IU> getIUsByAssignedLevelAndName(Realm realm, Long assignedLevel, String nameQuery) {
        return realm.where(IU.class).equalTo("assigned_level", assignedLevel).contains("name", nameQuery, Case.INSENSITIVE).equalTo("softDeleted", 0).findAll();
    }

    /**
     * Returns an empty list, never null, when no category level exists. Otherwise the IU ids
     * follow the active_meeting_today/name order of getIUsByAssignedLevel.
     */
    public static List<Long> getIuIdsListByCategory(Realm realm) {
        IULevel iuLevel = getIULevelByCategory(realm);
        if (iuLevel != null) {
            RealmResults<IU> iuRealmResults =  getIUsByAssignedLevel(realm,iuLevel.getId());
            List<Long> iuIDList = new ArrayList<>();
            for (IU iu : iuRealmResults) {
                iuIDList.add(iu.getId());
            }
            return iuIDList;
        }
       return new ArrayList<>();
    }

    /**
     * Uses the same filters and ordering as getIUsByAssignedLevelNamePublicCode, so the two return
     * the same IUs in the same order.
     */
    public static RealmResults<IU> getIUsByAssignedLevelNameAndPublicCode(String nameQuery, String idQuery, Realm realm, long assignedLevel) {
        return realm.where(IU.class).equalTo("assigned_level", assignedLevel).beginGroup().contains("name", nameQuery, Case.INSENSITIVE)
                .or().contains("public_code", idQuery, Case.INSENSITIVE).endGroup().equalTo("softDeleted", 0)
                .sort(new String[]{"active_meeting_today","name"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING}).findAll();

    }

    /**
     * When several live options share the id, the one with the latest last_updated is returned.
     */
    public static Option getFollowUpOptionById(Realm realm, long id) {
        return realm.where(Option.class)
                .equalTo("id", id)
                .sort("last_updated", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Returns all live household survey responses, newest survey_time first.
     */
    public static RealmResults<HHSurveyResponse> getHHSurveyResponse(Realm realm) {
        return realm
                .where(HHSurveyResponse.class)
                .sort("survey_time", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Keeps only responses whose name contains unitName, ignoring case, newest first.
     */
    public static RealmResults<HHSurveyResponse> getHHSurveyResponseByClientName(Realm realm, String unitName) {
        return realm
                .where(HHSurveyResponse.class)
                .contains("name", unitName, Case.INSENSITIVE)
                .sort("survey_time", Sort.DESCENDING)
                .equalTo("softDeleted", 0)
                .findAll();
    }

    /**
     * Returns only releases with version_code above 116, in ascending version_code order.
     */
    public static RealmResults<AppUpdateReleaseRealm> getAppUpdateReleaseRealms(Realm realm){
        return realm
                .where(AppUpdateReleaseRealm.class)
                .equalTo("softDeleted", 0)
                .greaterThan("version_code", 116)
                .sort("version_code")
                .findAll();
    }

    /**
     * Matches the portfolio whose "user" field equals id.
     */
    public static AppUserPortfolio getAppUserPortfolioById(Realm realm, long id){
        return realm.where(AppUserPortfolio.class)
                .equalTo("user", id)
                .equalTo("softDeleted", 0)
                .findFirst();
    }

    /**
     * Resolves the client level id for a sub-module. It finds the assignment in a fresh default
     * Realm by enum name, then maps its access_key to a ClientLevel in the caller's realm. A
     * missing assignment, an access_key that Validator.isValid rejects, a missing level, or an
     * exception all produce 0.
     */
    public static long getClientLevelIDByAppSubModuleCategory(Realm realm,AppConstant.AppSubModuleCategory moduleCategory) {
        try (Realm localRealm = Realm.getDefaultInstance()) {
            AppSubModuleAssignment appSubModuleAssignment = getAppSubModule(localRealm, moduleCategory);
            long clientLevelID = 0;
            if (appSubModuleAssignment != null &&
                    Validator.isValid(appSubModuleAssignment.getAccess_key())) {
                ClientLevel clientLevel = getClientLevelAccessKey(realm,
                        appSubModuleAssignment.getAccess_key());
                if (clientLevel != null) {
                    clientLevelID = clientLevel.getId();
                }
            }
            return clientLevelID;
        }catch (Exception e) {
            // Exceptions, including any from opening the default Realm, are reported to
            // Crashlytics and are not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached only when the try block threw.
        return  0;
    }
}
