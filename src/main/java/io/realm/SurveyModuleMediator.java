/*
 * Connects 21 persistent model classes to their matching proxy classes, so the Realm library can
 * build schemas, create objects, copy, insert and read JSON without knowing the concrete types.
 * Each dispatching method compares the incoming class against the same 21 classes using exact
 * equals checks. It then forwards the call unchanged to a static method of the matching proxy. A
 * class that matches none falls through to an exception built by getMissingProxyClassException.
 * When an object is passed instead of a class, a proxy instance is first mapped to its superclass,
 * the model class itself. The only state held is the fixed MODEL_CLASSES set, apart from the
 * shared object context that newInstance fills for one construction and then clears.
 */
package io.realm;

import android.util.JsonReader;

import com.dalrovex.frombuilder.model.realm_model.FieldGroup;
import com.dalrovex.frombuilder.model.realm_model.Level;
import com.dalrovex.frombuilder.model.realm_model.LoanApplication;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationAssessment;
import com.dalrovex.frombuilder.model.realm_model.LoanApplicationConfig;
import com.dalrovex.frombuilder.model.realm_model.SurveyDataModel;
import com.dalrovex.survey.survey_module.realm.model.DependencyModel;
import com.dalrovex.survey.survey_module.realm.model.PageTrackerRealm;
import com.dalrovex.survey.survey_module.realm.model.RelationModel;
import com.dalrovex.survey.survey_module.realm.model.download.ExtraFieldConfigRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleAnswerRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleQuestionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ModuleSectionRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyDraftRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyFieldGroupRealm;
import com.dalrovex.survey.survey_module.realm.model.download.SurveyGroupRealm;
import com.dalrovex.survey.survey_module.realm.model.download.ValidationModel;
import com.dalrovex.survey.survey_module.realm.model.upload.FieldListRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleImageResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module with no attributes, so every attribute of the annotation keeps its
 * default. The class extends RealmProxyMediator, and each method below overrides one of its
 * operations. The class is package-private, so only code in io.realm can name it directly. Adding
 * a model class means extending MODEL_CLASSES and every if-else chain below with a matching
 * branch. Otherwise that class reaches the missing-proxy exception in whichever chain lacks it,
 * even though getModelClasses would list it.
 */
@RealmModule
class SurveyModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of the 21 model classes this mediator handles, built once when the class is
     * initialized and never changed afterwards. It holds the same classes, in the same order, as
     * every dispatch chain below. A class present here but absent from one chain would pass
     * getModelClasses yet throw from that chain.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet rounds the capacity of 21 up to a table of 32 slots with a resize threshold of
        // 24 at the default load factor of 0.75. So the 21 adds below never trigger a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(21);
        // The order of these adds carries no meaning, because a HashSet keeps no order. Iterating
        // getModelClasses may return these classes in any sequence, so no caller should rely on
        // FieldGroup coming first.
        modelClasses.add(FieldGroup.class);
        modelClasses.add(Level.class);
        modelClasses.add(PageTrackerRealm.class);
        modelClasses.add(ModuleQuestionRealm.class);
        modelClasses.add(ModuleSectionRealm.class);
        modelClasses.add(LoanApplicationConfig.class);
        modelClasses.add(ModuleIndividualResponseRealm.class);
        modelClasses.add(DependencyModel.class);
        modelClasses.add(LoanApplicationAssessment.class);
        modelClasses.add(ExtraFieldConfigRealm.class);
        modelClasses.add(ModuleSurveyResponseRealm.class);
        modelClasses.add(ModuleAnswerRealm.class);
        modelClasses.add(SurveyFieldGroupRealm.class);
        modelClasses.add(ModuleImageResponseRealm.class);
        modelClasses.add(RelationModel.class);
        modelClasses.add(LoanApplication.class);
        modelClasses.add(SurveyDataModel.class);
        modelClasses.add(SurveyGroupRealm.class);
        modelClasses.add(ValidationModel.class);
        modelClasses.add(FieldListRealm.class);
        modelClasses.add(SurveyDraftRealm.class);
        // Wrapping the set in unmodifiableSet lets getModelClasses hand out this one shared
        // instance. A caller's add or remove throws UnsupportedOperationException instead of
        // changing the classes the mediator reports.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each model class with the object schema
     * description that its proxy reports. Because the map is new each time, a caller may modify it
     * without affecting later calls. The cost is that each call repeats all 21 static lookups.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A capacity of 21 becomes a 32-slot table with threshold 24, so the 21 puts fit without
        // rehashing. Keys are the model classes, never the proxy classes. This matches how the
        // object-based methods resolve a proxy instance to its superclass before dispatching.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(21);
        // Each value comes from a static call on the proxy class, made anew on every call to this
        // method. The mediator itself caches none of these descriptions.
        infoMap.put(FieldGroup.class, io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Level.class, io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PageTrackerRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleQuestionRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleSectionRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LoanApplicationConfig.class, io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleIndividualResponseRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DependencyModel.class, io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LoanApplicationAssessment.class, io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtraFieldConfigRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleSurveyResponseRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleAnswerRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SurveyFieldGroupRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ModuleImageResponseRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RelationModel.class, io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LoanApplication.class, io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SurveyDataModel.class, io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SurveyGroupRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ValidationModel.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FieldListRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SurveyDraftRealm.class, io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map has exactly one entry per element of MODEL_CLASSES, so any class listed
        // by getModelClasses also has a schema entry here. Keeping the two lists in step is what
        // preserves that pairing.
        return infoMap;
    }

    /**
     * Returns the column layout for one model class by passing the schema info to that class's
     * proxy. Only the class argument is examined here; schemaInfo is handed on untouched to
     * whichever proxy matches.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class's check on the argument runs first, before the chain below calls
        // clazz.equals on it.
        checkClass(clazz);

        // Matching uses Class.equals, which for classes is identity, so only the exact model class
        // qualifies. A subclass of FieldGroup, or a proxy class itself, matches no branch and ends
        // at the exception at the bottom. In the worst case, SurveyDraftRealm in the last branch,
        // the chain performs 21 comparisons.
        if (clazz.equals(FieldGroup.class)) {
            // The proxy receives the whole schemaInfo rather than one table's part of it. Any
            // selection of the part that belongs to this class therefore happens inside the proxy.
            return io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Level.class)) {
            return io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DependencyModel.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelationModel.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoanApplication.class)) {
            return io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SurveyDataModel.class)) {
            return io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ValidationModel.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FieldListRealm.class)) {
            return io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            // The chain ends with the same class MODEL_CLASSES adds last, and the branch order
            // follows that list throughout. With exact equals matching, each class can match at
            // most one branch, so reordering would change only how many comparisons a class costs.
            return io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the 21, for example a model class that another module
            // handles. getMissingProxyClassException returns the exception and this line throws
            // it, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name for each model class as a string literal, one per branch. Each literal
     * currently equals the Java simple name of its class. Because these are constants, renaming a
     * Java class without editing its literal leaves the old name in place here.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: passing PageTrackerRealm.class fails the FieldGroup and Level tests and returns
        // the literal PageTrackerRealm on the third branch. Passing the PageTrackerRealm proxy
        // class fails all 21 tests, because none of them is a proxy class, and throws instead.
        if (clazz.equals(FieldGroup.class)) {
            return "FieldGroup";
        } else if (clazz.equals(Level.class)) {
            return "Level";
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return "PageTrackerRealm";
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return "ModuleQuestionRealm";
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return "ModuleSectionRealm";
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return "LoanApplicationConfig";
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return "ModuleIndividualResponseRealm";
        } else if (clazz.equals(DependencyModel.class)) {
            return "DependencyModel";
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return "LoanApplicationAssessment";
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return "ExtraFieldConfigRealm";
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return "ModuleSurveyResponseRealm";
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return "ModuleAnswerRealm";
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return "SurveyFieldGroupRealm";
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return "ModuleImageResponseRealm";
        } else if (clazz.equals(RelationModel.class)) {
            return "RelationModel";
        } else if (clazz.equals(LoanApplication.class)) {
            return "LoanApplication";
        } else if (clazz.equals(SurveyDataModel.class)) {
            return "SurveyDataModel";
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return "SurveyGroupRealm";
        } else if (clazz.equals(ValidationModel.class)) {
            return "ValidationModel";
        } else if (clazz.equals(FieldListRealm.class)) {
            return "FieldListRealm";
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            return "SurveyDraftRealm";
        } else {
            // As in createColumnInfo, an unknown class throws instead of receiving a default name,
            // so callers never get null or an empty string from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance of the requested class for an existing row. The realm, row, column
     * info, default-value flag and excluded field list are never passed to the no-argument proxy
     * constructor. They are stored in the shared object context from BaseRealm for the proxy to
     * pick up, and cleared again before the method returns, whether it returns normally or throws.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context reference is fetched before the try, so the finally block below always has
        // it to clear, whatever happens inside the try.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Storing the values must happen before any new proxy expression below. baseRealm is
            // typed Object and cast to BaseRealm here, so an argument of another type throws
            // ClassCastException at this point. The finally block still runs in that case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context has been filled. If it throws, the finally
            // block still clears the values that were just stored.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // class. This holds because each proxy is a subclass of its model class, the same
            // relationship the object-based methods rely on with getSuperclass. For E equal to
            // FieldGroup, the first branch returns a FieldGroup proxy typed as FieldGroup.
            if (clazz.equals(FieldGroup.class)) {
                // Each call creates a new proxy object; no instance is reused. None of the
                // method's arguments reaches it through this constructor, so the context filled
                // above is the only route the shown code provides for the row and realm.
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy());
            } else if (clazz.equals(Level.class)) {
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy());
            } else if (clazz.equals(PageTrackerRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy());
            } else if (clazz.equals(ModuleQuestionRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy());
            } else if (clazz.equals(ModuleSectionRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy());
            } else if (clazz.equals(LoanApplicationConfig.class)) {
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy());
            } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy());
            } else if (clazz.equals(DependencyModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy());
            } else if (clazz.equals(LoanApplicationAssessment.class)) {
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy());
            } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy());
            } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy());
            } else if (clazz.equals(ModuleAnswerRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy());
            } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy());
            } else if (clazz.equals(ModuleImageResponseRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy());
            } else if (clazz.equals(RelationModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy());
            } else if (clazz.equals(LoanApplication.class)) {
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy());
            } else if (clazz.equals(SurveyDataModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy());
            } else if (clazz.equals(SurveyGroupRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy());
            } else if (clazz.equals(ValidationModel.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy());
            } else if (clazz.equals(FieldListRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy());
            } else if (clazz.equals(SurveyDraftRealm.class)) {
                return clazz.cast(new io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy());
            } else {
                // An unknown class throws while the context still holds the caller's values. The
                // finally block below removes them regardless.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally ensures that no realm, row or column info stays in the shared
            // context after this call, whether it returned a proxy or threw. A later construction
            // that did not set the context first would otherwise see these leftover values.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy. Repeated calls are therefore cheap
     * and always return the same instance, which callers can read but not change.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Passes obj, the update flag and the cache to the proxy of obj's model class and returns the
     * proxy's result, cast back to E. Unlike the class-based methods, this one has no class check,
     * because the class is derived from obj itself. A null obj is not an instance of
     * RealmObjectProxy, so the getClass call then throws NullPointerException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked example: for a ModuleAnswerRealm that is not a proxy, getClass gives
        // ModuleAnswerRealm, and the twelfth branch casts obj and hands it to that proxy. For an
        // instance of the ModuleAnswerRealm proxy, getSuperclass gives the same ModuleAnswerRealm,
        // so both kinds of object reach the same branch.
        if (clazz.equals(FieldGroup.class)) {
            // The cache map is passed on as the same reference, not a copy. Any entries the proxy
            // adds remain in the caller's map after this method returns.
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.copyOrUpdate(realm, (FieldGroup) obj, update, cache));
        } else if (clazz.equals(Level.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.copyOrUpdate(realm, (Level) obj, update, cache));
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.copyOrUpdate(realm, (PageTrackerRealm) obj, update, cache));
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.copyOrUpdate(realm, (ModuleQuestionRealm) obj, update, cache));
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.copyOrUpdate(realm, (ModuleSectionRealm) obj, update, cache));
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.copyOrUpdate(realm, (LoanApplicationConfig) obj, update, cache));
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.copyOrUpdate(realm, (ModuleIndividualResponseRealm) obj, update, cache));
        } else if (clazz.equals(DependencyModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.copyOrUpdate(realm, (DependencyModel) obj, update, cache));
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.copyOrUpdate(realm, (LoanApplicationAssessment) obj, update, cache));
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.copyOrUpdate(realm, (ExtraFieldConfigRealm) obj, update, cache));
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.copyOrUpdate(realm, (ModuleSurveyResponseRealm) obj, update, cache));
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.copyOrUpdate(realm, (ModuleAnswerRealm) obj, update, cache));
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.copyOrUpdate(realm, (SurveyFieldGroupRealm) obj, update, cache));
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.copyOrUpdate(realm, (ModuleImageResponseRealm) obj, update, cache));
        } else if (clazz.equals(RelationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.copyOrUpdate(realm, (RelationModel) obj, update, cache));
        } else if (clazz.equals(LoanApplication.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.copyOrUpdate(realm, (LoanApplication) obj, update, cache));
        } else if (clazz.equals(SurveyDataModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.copyOrUpdate(realm, (SurveyDataModel) obj, update, cache));
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.copyOrUpdate(realm, (SurveyGroupRealm) obj, update, cache));
        } else if (clazz.equals(ValidationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.copyOrUpdate(realm, (ValidationModel) obj, update, cache));
        } else if (clazz.equals(FieldListRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.copyOrUpdate(realm, (FieldListRealm) obj, update, cache));
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.copyOrUpdate(realm, (SurveyDraftRealm) obj, update, cache));
        } else {
            // Reached when obj's resolved class is none of the 21. No proxy has been called at
            // this point, so nothing is written before the throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's insert, using the caller's cache map. The method
     * returns nothing; any outcome the proxy records goes into that map. As in copyOrUpdate, the
     * class comes from object itself, so a null object fails at getClass.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Routing works the same way as in copyOrUpdate. A proxy instance resolves to its
        // superclass, a plain model object resolves to its own class, and the single branch whose
        // class is equal handles it.
        if (clazz.equals(FieldGroup.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insert(realm, (FieldGroup) object, cache);
        } else if (clazz.equals(Level.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insert(realm, (Level) object, cache);
        } else if (clazz.equals(PageTrackerRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insert(realm, (PageTrackerRealm) object, cache);
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insert(realm, (ModuleQuestionRealm) object, cache);
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insert(realm, (ModuleSectionRealm) object, cache);
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insert(realm, (LoanApplicationConfig) object, cache);
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insert(realm, (ModuleIndividualResponseRealm) object, cache);
        } else if (clazz.equals(DependencyModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insert(realm, (DependencyModel) object, cache);
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insert(realm, (LoanApplicationAssessment) object, cache);
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insert(realm, (ExtraFieldConfigRealm) object, cache);
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insert(realm, (ModuleSurveyResponseRealm) object, cache);
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insert(realm, (ModuleAnswerRealm) object, cache);
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insert(realm, (SurveyFieldGroupRealm) object, cache);
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insert(realm, (ModuleImageResponseRealm) object, cache);
        } else if (clazz.equals(RelationModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insert(realm, (RelationModel) object, cache);
        } else if (clazz.equals(LoanApplication.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insert(realm, (LoanApplication) object, cache);
        } else if (clazz.equals(SurveyDataModel.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insert(realm, (SurveyDataModel) object, cache);
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insert(realm, (SurveyGroupRealm) object, cache);
        } else if (clazz.equals(ValidationModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insert(realm, (ValidationModel) object, cache);
        } else if (clazz.equals(FieldListRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insert(realm, (FieldListRealm) object, cache);
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insert(realm, (SurveyDraftRealm) object, cache);
        } else {
            // An object of an unlisted class throws here before anything is written for it.
            // Entries already in the caller's cache from earlier calls are left as they were.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache shared by every element. The first element is
     * inserted on its own, which also fixes the model class. If anything remains, the still-open
     * iterator goes to that class's proxy, which continues from the second element. The iterator's
     * position is the state the two steps share, so the single insert must come before the bulk
     * one.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and used by both steps. After the next call below it points
        // past the first element, which is what the bulk insert depends on.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object stays null only when the collection is empty, and in that case it is never read.
        RealmModel object = null;
        // One cache serves the whole call, sized with objects.size() before iteration starts. For
        // three elements, HashMap rounds a capacity of 3 up to a 4-slot table with a resize
        // threshold of 3.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block. Nothing is inserted and no exception is
        // thrown, even though the cache map has already been allocated.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked example with three ValidationModel objects: the first fails eighteen
            // comparisons and is inserted on the nineteenth branch. Two elements remain, so the
            // block below passes the iterator to the ValidationModel proxy, which handles the
            // second and third.
            if (clazz.equals(FieldGroup.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insert(realm, (FieldGroup) object, cache);
            } else if (clazz.equals(Level.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insert(realm, (Level) object, cache);
            } else if (clazz.equals(PageTrackerRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insert(realm, (PageTrackerRealm) object, cache);
            } else if (clazz.equals(ModuleQuestionRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insert(realm, (ModuleQuestionRealm) object, cache);
            } else if (clazz.equals(ModuleSectionRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insert(realm, (ModuleSectionRealm) object, cache);
            } else if (clazz.equals(LoanApplicationConfig.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insert(realm, (LoanApplicationConfig) object, cache);
            } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insert(realm, (ModuleIndividualResponseRealm) object, cache);
            } else if (clazz.equals(DependencyModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insert(realm, (DependencyModel) object, cache);
            } else if (clazz.equals(LoanApplicationAssessment.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insert(realm, (LoanApplicationAssessment) object, cache);
            } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insert(realm, (ExtraFieldConfigRealm) object, cache);
            } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insert(realm, (ModuleSurveyResponseRealm) object, cache);
            } else if (clazz.equals(ModuleAnswerRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insert(realm, (ModuleAnswerRealm) object, cache);
            } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insert(realm, (SurveyFieldGroupRealm) object, cache);
            } else if (clazz.equals(ModuleImageResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insert(realm, (ModuleImageResponseRealm) object, cache);
            } else if (clazz.equals(RelationModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insert(realm, (RelationModel) object, cache);
            } else if (clazz.equals(LoanApplication.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insert(realm, (LoanApplication) object, cache);
            } else if (clazz.equals(SurveyDataModel.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insert(realm, (SurveyDataModel) object, cache);
            } else if (clazz.equals(SurveyGroupRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insert(realm, (SurveyGroupRealm) object, cache);
            } else if (clazz.equals(ValidationModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insert(realm, (ValidationModel) object, cache);
            } else if (clazz.equals(FieldListRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insert(realm, (FieldListRealm) object, cache);
            } else if (clazz.equals(SurveyDraftRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insert(realm, (SurveyDraftRealm) object, cache);
            } else {
                // If the first element's class is unknown, the method throws before reading the
                // rest of the collection, so no later element is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here after the single insert above. The bulk proxy
            // call happens only when at least one element is still unread.
            if (iterator.hasNext()) {
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("unchecked") Class<RealmModel> clazz2 = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
                // clazz2 is computed from object, which still holds the first element, so it
                // equals clazz. The remaining elements therefore all go to the first element's
                // proxy, whatever their own classes are.
                if (clazz2.equals(FieldGroup.class)) {
                    // Passing the iterator rather than the collection lets the proxy resume after
                    // the first element, so that element is not inserted a second time. The same
                    // cache map goes along, so entries from the first insert stay visible to the
                    // bulk step.
                    io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(Level.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(PageTrackerRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleQuestionRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleSectionRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplicationConfig.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleIndividualResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(DependencyModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplicationAssessment.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ExtraFieldConfigRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleSurveyResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleAnswerRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(SurveyFieldGroupRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ModuleImageResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(RelationModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplication.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(SurveyDataModel.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(SurveyGroupRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(ValidationModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(FieldListRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz2.equals(SurveyDraftRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz2);
                }
            }
        }
    }

    /**
     * The single-object counterpart of insert, calling each proxy's insertOrUpdate instead. The
     * caller's cache map is passed through unchanged. A null obj fails at getClass, because no
     * class check comes before the class is resolved.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a SurveyDraftRealm object fails all twenty earlier comparisons and is handled
        // by the final branch. A class placed last in the chain therefore costs the most
        // comparisons to dispatch, at most twenty-one equals calls.
        if (clazz.equals(FieldGroup.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insertOrUpdate(realm, (FieldGroup) obj, cache);
        } else if (clazz.equals(Level.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insertOrUpdate(realm, (Level) obj, cache);
        } else if (clazz.equals(PageTrackerRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insertOrUpdate(realm, (PageTrackerRealm) obj, cache);
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insertOrUpdate(realm, (ModuleQuestionRealm) obj, cache);
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insertOrUpdate(realm, (ModuleSectionRealm) obj, cache);
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insertOrUpdate(realm, (LoanApplicationConfig) obj, cache);
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleIndividualResponseRealm) obj, cache);
        } else if (clazz.equals(DependencyModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insertOrUpdate(realm, (DependencyModel) obj, cache);
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insertOrUpdate(realm, (LoanApplicationAssessment) obj, cache);
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insertOrUpdate(realm, (ExtraFieldConfigRealm) obj, cache);
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleSurveyResponseRealm) obj, cache);
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insertOrUpdate(realm, (ModuleAnswerRealm) obj, cache);
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insertOrUpdate(realm, (SurveyFieldGroupRealm) obj, cache);
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleImageResponseRealm) obj, cache);
        } else if (clazz.equals(RelationModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insertOrUpdate(realm, (RelationModel) obj, cache);
        } else if (clazz.equals(LoanApplication.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insertOrUpdate(realm, (LoanApplication) obj, cache);
        } else if (clazz.equals(SurveyDataModel.class)) {
            io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insertOrUpdate(realm, (SurveyDataModel) obj, cache);
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insertOrUpdate(realm, (SurveyGroupRealm) obj, cache);
        } else if (clazz.equals(ValidationModel.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insertOrUpdate(realm, (ValidationModel) obj, cache);
        } else if (clazz.equals(FieldListRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insertOrUpdate(realm, (FieldListRealm) obj, cache);
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insertOrUpdate(realm, (SurveyDraftRealm) obj, cache);
        } else {
            // An unknown class throws before any proxy runs, so nothing is written for obj.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step shape as the collection insert. The first element goes through the
     * single-object insertOrUpdate. Then the iterator, already moved past that element, goes to
     * the matching proxy's iterator-based insertOrUpdate along with the shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // As in insert, object stays null only for an empty collection, where the block that would
        // read it is skipped.
        RealmModel object = null;
        // The cache is allocated before the emptiness check, so an empty collection still creates
        // one map and then returns with nothing written.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements the method returns silently. No exception signals that the collection
        // was empty.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example with two LoanApplication objects: the first matches the sixteenth branch and
            // is written on its own. One element remains, so the bulk branch for LoanApplication
            // below receives the iterator positioned at the second object.
            if (clazz.equals(FieldGroup.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insertOrUpdate(realm, (FieldGroup) object, cache);
            } else if (clazz.equals(Level.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insertOrUpdate(realm, (Level) object, cache);
            } else if (clazz.equals(PageTrackerRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insertOrUpdate(realm, (PageTrackerRealm) object, cache);
            } else if (clazz.equals(ModuleQuestionRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insertOrUpdate(realm, (ModuleQuestionRealm) object, cache);
            } else if (clazz.equals(ModuleSectionRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insertOrUpdate(realm, (ModuleSectionRealm) object, cache);
            } else if (clazz.equals(LoanApplicationConfig.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insertOrUpdate(realm, (LoanApplicationConfig) object, cache);
            } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleIndividualResponseRealm) object, cache);
            } else if (clazz.equals(DependencyModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insertOrUpdate(realm, (DependencyModel) object, cache);
            } else if (clazz.equals(LoanApplicationAssessment.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insertOrUpdate(realm, (LoanApplicationAssessment) object, cache);
            } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insertOrUpdate(realm, (ExtraFieldConfigRealm) object, cache);
            } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleSurveyResponseRealm) object, cache);
            } else if (clazz.equals(ModuleAnswerRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insertOrUpdate(realm, (ModuleAnswerRealm) object, cache);
            } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insertOrUpdate(realm, (SurveyFieldGroupRealm) object, cache);
            } else if (clazz.equals(ModuleImageResponseRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insertOrUpdate(realm, (ModuleImageResponseRealm) object, cache);
            } else if (clazz.equals(RelationModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insertOrUpdate(realm, (RelationModel) object, cache);
            } else if (clazz.equals(LoanApplication.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insertOrUpdate(realm, (LoanApplication) object, cache);
            } else if (clazz.equals(SurveyDataModel.class)) {
                io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insertOrUpdate(realm, (SurveyDataModel) object, cache);
            } else if (clazz.equals(SurveyGroupRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insertOrUpdate(realm, (SurveyGroupRealm) object, cache);
            } else if (clazz.equals(ValidationModel.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insertOrUpdate(realm, (ValidationModel) object, cache);
            } else if (clazz.equals(FieldListRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insertOrUpdate(realm, (FieldListRealm) object, cache);
            } else if (clazz.equals(SurveyDraftRealm.class)) {
                io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insertOrUpdate(realm, (SurveyDraftRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The bulk step runs only when an element remains, so a one-element collection never
            // reaches an iterator-based proxy call.
            if (iterator.hasNext()) {
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("unchecked") Class<RealmModel> clazz2 = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
                // As in insert, clazz2 comes from the first element again. The remaining elements
                // go to the first element's proxy regardless of their own classes.
                if (clazz2.equals(FieldGroup.class)) {
                    // The proxy continues from the iterator's current position, just after the
                    // first element. It shares the cache that the single call above has already
                    // filled.
                    io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(Level.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(PageTrackerRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleQuestionRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleSectionRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplicationConfig.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleIndividualResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(DependencyModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplicationAssessment.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ExtraFieldConfigRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleSurveyResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleAnswerRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(SurveyFieldGroupRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ModuleImageResponseRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(RelationModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(LoanApplication.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(SurveyDataModel.class)) {
                    io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(SurveyGroupRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(ValidationModel.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(FieldListRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz2.equals(SurveyDraftRealm.class)) {
                    io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz2);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a parsed JSON object by passing json and the
     * update flag to that class's proxy. A JSONException from the proxy propagates to the caller
     * unchanged, and no partial result is returned from this method.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here the class arrives as an argument rather than being read from an object, so it goes
        // through the base class's check before dispatch.
        checkClass(clazz);

        // Example: a clazz equal to ModuleQuestionRealm.class matches the fourth branch, and the
        // proxy's result is cast to ModuleQuestionRealm. Only clazz decides the route, so a
        // JSONObject describing some other kind of data is not detected at this level.
        if (clazz.equals(FieldGroup.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Level.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DependencyModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RelationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LoanApplication.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SurveyDataModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ValidationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FieldListRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws before json is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a streaming JsonReader through the matching proxy. The reader
     * is the caller's own, so whatever the proxy consumes also advances the caller's position. An
     * IOException raised while reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSON-object method, the class argument is checked before any comparison
        // dereferences it.
        checkClass(clazz);

        // Example: a clazz equal to SurveyGroupRealm.class reaches the eighteenth branch. The
        // route depends only on clazz, never on the content at the reader's current position.
        if (clazz.equals(FieldGroup.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Level.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DependencyModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RelationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LoanApplication.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurveyDataModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ValidationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FieldListRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before the reader is touched, leaving its position
            // unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies realmObject into a detached object by calling the matching proxy's
     * createDetachedCopy. It passes 0 as the starting depth, with maxDepth as the limit and the
     * caller's cache map. That map's type pairs each source object with cache data for its copy,
     * and it is passed on as the same reference.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {

        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class always comes from getSuperclass, with no instanceof check, so realmObject is
        // expected to be a proxy instance. For example, a LoanApplication proxy has
        // LoanApplication as its superclass and takes the sixteenth branch. An object that is not
        // a proxy resolves to its own superclass, which fails every comparison unless that
        // superclass is itself one of the 21. A null realmObject fails at getClass.
        if (clazz.equals(FieldGroup.class)) {
            // The literal 0 marks realmObject as the depth where the copy starts. maxDepth is
            // handed over unchanged as the limit the proxy works against.
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_FieldGroupRealmProxy.createDetachedCopy((FieldGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Level.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LevelRealmProxy.createDetachedCopy((Level) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PageTrackerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_PageTrackerRealmRealmProxy.createDetachedCopy((PageTrackerRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleQuestionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleQuestionRealmRealmProxy.createDetachedCopy((ModuleQuestionRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleSectionRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleSectionRealmRealmProxy.createDetachedCopy((ModuleSectionRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoanApplicationConfig.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationConfigRealmProxy.createDetachedCopy((LoanApplicationConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleIndividualResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleIndividualResponseRealmRealmProxy.createDetachedCopy((ModuleIndividualResponseRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DependencyModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_DependencyModelRealmProxy.createDetachedCopy((DependencyModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoanApplicationAssessment.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationAssessmentRealmProxy.createDetachedCopy((LoanApplicationAssessment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtraFieldConfigRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ExtraFieldConfigRealmRealmProxy.createDetachedCopy((ExtraFieldConfigRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleSurveyResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleSurveyResponseRealmRealmProxy.createDetachedCopy((ModuleSurveyResponseRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleAnswerRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ModuleAnswerRealmRealmProxy.createDetachedCopy((ModuleAnswerRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SurveyFieldGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyFieldGroupRealmRealmProxy.createDetachedCopy((SurveyFieldGroupRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ModuleImageResponseRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_ModuleImageResponseRealmRealmProxy.createDetachedCopy((ModuleImageResponseRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RelationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_RelationModelRealmProxy.createDetachedCopy((RelationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoanApplication.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_LoanApplicationRealmProxy.createDetachedCopy((LoanApplication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SurveyDataModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_frombuilder_model_realm_model_SurveyDataModelRealmProxy.createDetachedCopy((SurveyDataModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SurveyGroupRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyGroupRealmRealmProxy.createDetachedCopy((SurveyGroupRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ValidationModel.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_ValidationModelRealmProxy.createDetachedCopy((ValidationModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FieldListRealm.class)) {
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_upload_FieldListRealmRealmProxy.createDetachedCopy((FieldListRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SurveyDraftRealm.class)) {
            // The last branch, like every other branch here, casts realmObject to the model class
            // before delegating. That cast succeeds because the class was resolved from this same
            // object's superclass.
            return clazz.cast(io.realm.com_dalrovex_survey_survey_module_realm_model_download_SurveyDraftRealmRealmProxy.createDetachedCopy((SurveyDraftRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for an argument whose superclass is not one of the 21 model classes. This
            // includes plain model objects whose superclass is not itself a listed model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally, with no dependence on any argument or state. Any base-class
     * logic that consults this flag always takes its true path for the classes this mediator
     * handles.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
