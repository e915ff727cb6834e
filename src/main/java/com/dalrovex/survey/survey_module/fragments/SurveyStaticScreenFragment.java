/*
 * Collects a household's location for one survey through six cascading spinners (province,
 * district grouping, district, sector, cell, village) and a free-text street, and stores them as
 * field rows of the survey's response in Realm. In onCreateView, initView wires the buttons,
 * initData reads stored values into the selected-id fields, and the load methods fill each spinner
 * from Geography rows and preselect the stored id. Picking a real entry at one level records its
 * id and reloads the next level filtered by that id, so a restored chain unfolds from province
 * downward. Next validates the six ids and saves them in one transaction; Cancel deletes the
 * incomplete response after confirmation. A Realm can be injected with setRealm; otherwise one is
 * opened here and closed in onDestroy.
 */
package com.dalrovex.survey.survey_module.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalrovex.base.model.geography.Geography;
import com.dalrovex.base.utility.UniqueIDGenerator;
import com.dalrovex.survey.R;
import com.dalrovex.frombuilder.model.NameIdModel;
import com.dalrovex.survey.survey_module.adapters.NameIdListAdapter;
import com.dalrovex.survey.survey_module.constants.SurveyConstant;
import com.dalrovex.survey.survey_module.interfaces.NavigationItemClickListener;
import com.dalrovex.survey.survey_module.listeners.OnItemSelectedListener;
import com.dalrovex.survey.survey_module.module_settings.SurveyModuleConfig;
import com.dalrovex.survey.survey_module.realm.model.upload.FieldListRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleIndividualResponseRealm;
import com.dalrovex.survey.survey_module.realm.model.upload.ModuleSurveyResponseRealm;
import com.dalrovex.survey.survey_module.utils.QueryHelper;
import com.dalrovex.utilities.SingleClickListener;
import com.dalrovex.utilities.time_utility.UserTrueTime;
import com.dalrovex.utilities.validator_utility.Validator;
import com.dalrovex.widgets.dialog.CommonDialog;
import com.dalrovex.widgets.dialog.DialogManager;
import com.dalrovex.widgets.fragment_manager.FragmentNested;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SurveyStaticScreenFragment extends FragmentNested {
    private static final String TAG = SurveyStaticScreenFragment.class.getSimpleName();
    private View mView;
    private Button btnBack, btnNext;
    private EditText etStreet;
    private TextView tvStreet;
    /**
     * Receives onClickRight after a save and onClickLeft after a confirmed cancel. Both paths call
     * it without a null check, so setListener must run before either button can complete.
     */
    NavigationItemClickListener listener;
    private TextView tvdistrict, tvSector, tvCell, tvVillage, tvProvince, tvDistrictGrouping;
    private Spinner spVillage, spProvince, spdistrict, spSector, spCell, spDistrictGrouping;
    /**
     * Used by every query and write here. openRealm replaces it when it is null or closed.
     */
    Realm realm;
    private RealmConfiguration realmConfiguration;
    /**
     * True only when openRealm opened the current instance itself. onDestroy closes the Realm only
     * in that case, so an open Realm handed in through setRealm is left for its supplier to close.
     */
    private boolean ownsRealm;
    /**
     * -1 means nothing is selected or stored.
     */
    long surveyId, selectedDistrictId = -1, selectedSectorId = -1, selectedCellId = -1, selectedProvinceId = -1, selectedVillageId = -1, selectedDistrictGroupingId = -1;
    private String errorMessage;
    private DialogManager dialogManager;
    private NameIdListAdapter districtAdapter, sectorAdapter, cellAdapter, villageAdapter, provinceAdapter, districtGroupingAdapter;
    /**
     * The chosen ids as strings, the form that validate checks and saveData writes. Each is set
     * only by its spinner's selection listener and becomes null when the "please select" entry is
     * picked. Ids read by initData reach these fields only once the spinners report those
     * selections.
     */
    private String districtId, sectorId, cellId, villageId, provinceId, districtGroupingId;

    /**
     * Backing lists for the six adapters. Each load method appends a "please select" entry with id
     * -1 after the Geography rows, so a list always holds at least one item and its last item is
     * the sentinel.
     */
    private ArrayList<NameIdModel> districtList = new ArrayList<>();
    private ArrayList<NameIdModel> districtGroupingList = new ArrayList<>();
    private ArrayList<NameIdModel> sectorList = new ArrayList<>();
    private ArrayList<NameIdModel> provinceList = new ArrayList<>();
    private ArrayList<NameIdModel> cellList = new ArrayList<>();
    private ArrayList<NameIdModel> villageList = new ArrayList<>();

    /**
     * The survey id travels in the arguments under "id", so it survives fragment recreation.
     * onCreate reads it back, and surveyId stays 0 when no arguments are present.
     */
    public static SurveyStaticScreenFragment newInstance(long surveyId) {
        SurveyStaticScreenFragment screenFragment = new SurveyStaticScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", surveyId);
        screenFragment.setArguments(bundle);
        return screenFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyId = getArguments().getLong("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.f_survey_static_screen, container, false);
        dialogManager = DialogManager.createAlert(getActivity().getSupportFragmentManager());
        setTitle();
        initView(mView);
        openRealm();
        return mView;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Re-applies each level's stored id after the framework restores view state. returnIndex
        // yields -1 when the id is -1 or not in the list, and that case leaves the spinner
        // untouched, as does a null spinner.
        if (returnIndex(provinceList, selectedProvinceId) >= 0 && spProvince != null) {
            spProvince.setSelection(returnIndex(provinceList, selectedProvinceId));
        }
        if (returnIndex(districtGroupingList, selectedDistrictGroupingId) >= 0 && spDistrictGrouping != null) {
            spDistrictGrouping.setSelection(returnIndex(districtGroupingList, selectedDistrictGroupingId));
        }
        if (returnIndex(districtList, selectedDistrictId) >= 0 && spdistrict != null) {
            spdistrict.setSelection(returnIndex(districtList, selectedDistrictId));
        }
        if (returnIndex(sectorList, selectedSectorId) >= 0 && spSector != null) {
            spSector.setSelection(returnIndex(sectorList, selectedSectorId));
        }
        if (returnIndex(cellList, selectedCellId) >= 0 && spCell != null) {
            spCell.setSelection(returnIndex(cellList, selectedCellId));
        }
        if (returnIndex(villageList, selectedVillageId) >= 0 && spVillage != null) {
            spVillage.setSelection(returnIndex(villageList, selectedVillageId));
        }
    }

    /**
     * Supplies an existing Realm and configuration. If the Realm is open when openRealm runs, it
     * is used as is and ownsRealm is not set by that call.
     */
    public void setRealm(Realm realm, RealmConfiguration configuration) {
        this.realm = realm;
        this.realmConfiguration = configuration;
    }

    /**
     * Falls back to the module's default configuration when none was supplied. A new instance is
     * opened only when there is none or the current one is closed, so the repeated calls in the
     * load and save methods are cheap when it is already open.
     */
    private void openRealm() {
        if (realmConfiguration == null) {
            realmConfiguration = SurveyModuleConfig.configuration;
        }
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(realmConfiguration);
            ownsRealm = true;
        }
    }

    private void initView(View view) {
        openRealm();
        btnBack = (Button) view.findViewById(R.id.btn_back);
        btnNext = (Button) view.findViewById(R.id.btn_next);
        // The left button acts as Cancel on this screen, leading to the discard confirmation
        // below.
        btnBack.setText(getResources().getString(R.string.btn_cancel));

        View vVillage = view.findViewById(R.id.l_village);
        tvVillage = (TextView) vVillage.findViewById(R.id.tv_title);
        tvVillage.setText(getString(R.string.name_of_village));
        spVillage = (Spinner) vVillage.findViewById(R.id.sp_input);

        View vStreet = view.findViewById(R.id.l_street);
        tvStreet = (TextView) vStreet.findViewById(R.id.tv_title);
        tvStreet.setText(getString(R.string.name_of_Street));
        etStreet = (EditText) vStreet.findViewById(R.id.et_input);
        etStreet.setHint(getString(R.string.name_of_Street_hint));

        View vProvince = view.findViewById(R.id.l_province);
        tvProvince = (TextView) vProvince.findViewById(R.id.tv_title);
        tvProvince.setText(getString(R.string.province));
        spProvince = (Spinner) vProvince.findViewById(R.id.sp_input);

        View vDistrict = view.findViewById(R.id.l_district);
        tvdistrict = (TextView) vDistrict.findViewById(R.id.tv_title);
        tvdistrict.setText(getString(R.string.name_of_district));
        spdistrict = (Spinner) vDistrict.findViewById(R.id.sp_input);

        View vSector = view.findViewById(R.id.l_sector);
        tvSector = (TextView) vSector.findViewById(R.id.tv_title);
        tvSector.setText(getString(R.string.name_of_sector));
        spSector = (Spinner) vSector.findViewById(R.id.sp_input);

        View vCell = view.findViewById(R.id.l_cell);
        tvCell = (TextView) vCell.findViewById(R.id.tv_title);
        tvCell.setText(getString(R.string.cell));
        spCell = (Spinner) vCell.findViewById(R.id.sp_input);

        View vDistrictGrouping = view.findViewById(R.id.l_district_grouping);
        tvDistrictGrouping = (TextView) vDistrictGrouping.findViewById(R.id.tv_title);
        tvDistrictGrouping.setText(getString(R.string.district_grouping));
        spDistrictGrouping = (Spinner) vDistrictGrouping.findViewById(R.id.sp_input);

        btnBack.setOnClickListener(view1 -> {
            if (dialogManager != null) {
                dialogManager.showCommonDialog(getString(R.string.alert_title), getString(R.string.survey_cancel_alert), "", "", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onClickGreen() {
                        try {
                            // Looks up this survey's response that is not marked complete. The
                            // nested try lets a failed lookup still reach onClickLeft.
                            ModuleSurveyResponseRealm realmResponse = realm.where(ModuleSurveyResponseRealm.class).equalTo("survey", surveyId).equalTo("complete", false).findFirst();
                            if (realmResponse != null) {
                                // Individual responses are linked to the survey response through
                                // parent_tsync_id. They are fetched before the transaction so they
                                // can be deleted together with their parent.
                                RealmResults<ModuleIndividualResponseRealm> findAll = realm.where(ModuleIndividualResponseRealm.class).equalTo("parent_tsync_id", realmResponse.getTsync_id()).findAll();
                                try {
                                    realm.beginTransaction();
                                    if (findAll.size() > 0) {
                                        findAll.deleteAllFromRealm();
                                    }
                                    realmResponse.deleteFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception e) {
                                    // Rolls back a partly applied deletion so the Realm is not
                                    // left inside an open transaction.
                                    realm.cancelTransaction();
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not a response existed or its deletion succeeded, so
                        // cancelling always navigates away.
                        listener.onClickLeft();
                    }

                    @Override
                    public void onClickWhite() {

                    }
                });
            }

        });
        btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Saving happens only when all six ids are present. Otherwise the missing field
                // names collected by validate are shown.
                if (validate()) {
                    saveData();
                } else {
                    if (dialogManager != null) {
                        // Strips the trailing comma of the last entry. Without MULTILINE, Java's $
                        // also matches just before a final line break, so for
                        // "Required\nProvince,\nCell,\n" the regex removes the comma after Cell
                        // and trim drops the newline, giving "Required\nProvince,\nCell".
                        dialogManager.showSimpleAlert(getString(R.string.alert), errorMessage.replaceAll(",$", "").trim(), () -> {
                        });
                    }
                }
            }
        });
        // initData must run before the spinners are filled, because each loader preselects the
        // entry whose id matches the stored selected id.
        initData();
        // Provinces are always loaded. A lower level is loaded unfiltered (0L) here only when no
        // id was stored for it. A level with a stored id is filled later by its parent's selection
        // listener with the parent id, so the stored id is looked up among that parent's children.
        loadProvinceData();
        if (selectedDistrictGroupingId == -1) loadDistrictGroup(0L);
        if (selectedDistrictId == -1) loadDistrictData(0L);
        if (selectedSectorId == -1) loadSectorData(0L);
        if (selectedCellId == -1) loadCellData(0L);
        if (selectedVillageId == -1) loadVillageData(0L);
    }

    /**
     * init current screen data
     */
    private void initData() {
        openRealm();
        ModuleSurveyResponseRealm surveyResponseRealm = QueryHelper.getModuleSurveyResponseRealm(realm, surveyId);
        if (surveyResponseRealm != null && surveyResponseRealm.getField_list() != null) {
            for (FieldListRealm fieldList : surveyResponseRealm.getField_list()) {
                if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.PROVINCE.getKey())) {
                    // An empty or invalid stored value becomes 0, not -1. Because 0 is not the
                    // "nothing" marker, initView then skips the unfiltered load for that level.
                    selectedProvinceId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.DISTRICT.getKey())) {
                    selectedDistrictId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.SECTOR.getKey())) {
                    selectedSectorId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.CELL.getKey())) {
                    selectedCellId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.VILLAGE.getKey())) {
                    selectedVillageId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.DISTRICT_GROUPING.getKey())) {
                    selectedDistrictGroupingId = Validator.isValid(fieldList.getValue()) ? Long.parseLong(fieldList.getValue()) : 0;
                } else if (fieldList.getKey().equalsIgnoreCase(SurveyConstant.ExtraConfigKey.STREET.getKey())) {
                    // The street has no spinner, so its stored text goes straight into the field.
                    etStreet.setText(fieldList.getValue());
                }
            }
        }
    }

    /**
     * return list index value of any field
     *
     * @return value index of list array
     */
    private int returnIndex(ArrayList<NameIdModel> optionList, long diffId) {
        // Linear search for the position whose id equals diffId. Example: ids [7, 9, -1] with
        // diffId 9 returns 1, and diffId 4 returns -1.
        int index = 0;
        boolean ifExists = false;
        // Guards against matching the sentinel, which also has id -1. Without it, a -1 id would
        // return the sentinel's position as if it were a real selection.
        if (diffId == -1) return -1;
        for (NameIdModel _model : optionList) {
            if (_model.getId() == diffId) {
                ifExists = true;
                break;
            }
            index++;
        }
        return ifExists ? index : -1;
    }

    /**
     * Save & update data to DB using transaction
     */
    private void saveData() {
        // Receives the response's tsync id from inside the transaction lambda, which cannot assign
        // a local variable directly.
        final String[] paarentTsyncId = new String[1];
        openRealm();
        // executeTransaction commits all field rows and links together or none of them. If the
        // block throws, the exception propagates and onClickRight is never reached.
        realm.executeTransaction(realm -> {
            ModuleSurveyResponseRealm realmResponse = QueryHelper.getModuleSurveyResponseRealm(realm, surveyId);
            if (realmResponse == null) {
                // A new response row gets a generated unique id as its primary key, is tied to
                // this survey, and records the creation time once. Later saves reuse the row found
                // by QueryHelper and keep that time.
                realmResponse = realm.createObject(ModuleSurveyResponseRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                realmResponse.setSurvey(surveyId);
                realmResponse.setIs_master(true);

                realmResponse.setOn_spot_creation_time(UserTrueTime.getCurrentTrueTime());
            }

            // Each field follows find-or-create: the row keyed by this response's tsync id and the
            // field key is reused, so saving twice updates values instead of adding rows. Only a
            // new row gets its key, parent link and question type.
            FieldListRealm fieldVillage = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.VILLAGE);
            if (fieldVillage == null) {
                fieldVillage = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldVillage.setKey(SurveyConstant.ExtraConfigKey.VILLAGE.getKey());
                fieldVillage.setParent_tsync_id(realmResponse.getTsync_id());
                fieldVillage.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldVillage.setValue(villageId);
            FieldListRealm fieldStreet = null;

            // A street row is written and linked only when the text passes Validator. Otherwise
            // fieldStreet stays null and is left out of the field list below.
            if (Validator.isValid(etStreet.getText().toString())) {
                fieldStreet = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.STREET);
                if (fieldStreet == null) {
                    fieldStreet = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                    fieldStreet.setKey(SurveyConstant.ExtraConfigKey.STREET.getKey());
                    fieldStreet.setParent_tsync_id(realmResponse.getTsync_id());
                    fieldStreet.setQuestion_type(SurveyConstant.ExtraConfigType.Text.getTypeString());
                }
                fieldStreet.setValue(etStreet.getText().toString());
            }

            FieldListRealm fieldProvince = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.PROVINCE);
            if (fieldProvince == null) {
                fieldProvince = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldProvince.setKey(SurveyConstant.ExtraConfigKey.PROVINCE.getKey());
                fieldProvince.setParent_tsync_id(realmResponse.getTsync_id());
                fieldProvince.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldProvince.setValue(provinceId);

            FieldListRealm fieldDistrict = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.DISTRICT);

            if (fieldDistrict == null) {
                fieldDistrict = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldDistrict.setKey(SurveyConstant.ExtraConfigKey.DISTRICT.getKey());
                fieldDistrict.setParent_tsync_id(realmResponse.getTsync_id());
                fieldDistrict.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldDistrict.setValue(districtId);

            FieldListRealm fieldDistrictGrouping = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.DISTRICT_GROUPING);

            if (fieldDistrictGrouping == null) {
                fieldDistrictGrouping = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldDistrictGrouping.setKey(SurveyConstant.ExtraConfigKey.DISTRICT_GROUPING.getKey());
                fieldDistrictGrouping.setParent_tsync_id(realmResponse.getTsync_id());
                fieldDistrictGrouping.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldDistrictGrouping.setValue(districtGroupingId);

            FieldListRealm fieldSector = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.SECTOR);
            if (fieldSector == null) {
                fieldSector = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldSector.setKey(SurveyConstant.ExtraConfigKey.SECTOR.getKey());
                fieldSector.setParent_tsync_id(realmResponse.getTsync_id());
                fieldSector.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldSector.setValue(sectorId);

            FieldListRealm fieldCell = QueryHelper.getFieldListRealm(realm, realmResponse.getTsync_id(), SurveyConstant.ExtraConfigKey.CELL);
            if (fieldCell == null) {
                fieldCell = realm.createObject(FieldListRealm.class, UniqueIDGenerator.getInstance(getActivity()).getUniqueId());
                fieldCell.setKey(SurveyConstant.ExtraConfigKey.CELL.getKey());
                fieldCell.setParent_tsync_id(realmResponse.getTsync_id());
                fieldCell.setQuestion_type(SurveyConstant.ExtraConfigType.FOREIGN_KEY.getTypeString());
            }
            fieldCell.setValue(cellId);

            // Clearing a RealmList removes only the links, not the FieldListRealm rows. The list
            // is then rebuilt in a fixed order: village, optional street, province, district
            // grouping, district, sector, cell.
            if (realmResponse.getField_list().size() > 0) {
                realmResponse.getField_list().clear();
            }
            realmResponse.getField_list().add(fieldVillage);
            if (fieldStreet != null) realmResponse.getField_list().add(fieldStreet);
            realmResponse.getField_list().add(fieldProvince);
            realmResponse.getField_list().add(fieldDistrictGrouping);
            realmResponse.getField_list().add(fieldDistrict);
            realmResponse.getField_list().add(fieldSector);
            realmResponse.getField_list().add(fieldCell);
            paarentTsyncId[0] = realmResponse.getTsync_id();
        });
        // Reached only after the transaction has committed.
        listener.onClickRight();
    }

    public void setListener(NavigationItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * validate current screen mandatory fields
     *
     * @return if any mandatory field/section empty return false otherwise true
     */
    private boolean validate() {
        // Each missing field appends its label followed by ",\n". The Next handler trims the last
        // comma before showing the message.
        errorMessage = getString(R.string.required_input) + "\n";
        boolean isValid = true;
        if (!Validator.isValid(provinceId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.province) + ",\n";
        }
        if (!Validator.isValid(districtGroupingId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.district_grouping) + ",\n";
        }
        if (!Validator.isValid(districtId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.name_of_district) + ",\n";
        }
        if (!Validator.isValid(sectorId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.name_of_sector) + ",\n";
        }
        if (!Validator.isValid(cellId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.cell) + ",\n";
        }
        if (!Validator.isValid(villageId)) {
            isValid = false;
            errorMessage = errorMessage + getString(R.string.name_of_village) + ",\n";
        }
        return isValid;
    }

    /**
     * Load province data form realm DB
     */
    private void loadProvinceData() {
        openRealm();
        // The province list is replaced rather than cleared. The selection listener reads
        // provinceList through the field, so it always sees the current list.
        provinceList = new ArrayList<>();
        List<Geography> provinceTempList = QueryHelper.getProvince(realm);
        for (Geography temp : provinceTempList)
            provinceList.add(new NameIdModel(temp.getId(), temp.getName()));
        // The sentinel goes last, after every real province. Its id -1 marks "nothing chosen" in
        // the selection listener below.
        provinceList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        provinceAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, provinceList);
        spProvince.setAdapter(provinceAdapter);
        spProvince.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            // A real province stores its id and reloads district groupings filtered to its
            // children. Choosing the sentinel clears only this level's id, and the lower spinners
            // keep their current entries.
            if (((NameIdModel) item).getId() != -1) {
                provinceId = String.valueOf(provinceList.get(position).getId());
                loadDistrictGroup(provinceList.get(position).getId());
            } else {
                provinceId = null;
            }
            selectedProvinceId = provinceId != null ? Long.parseLong(provinceId) : -1;
        }));
        // Preselects the stored province when it is in the list. Otherwise the position passed is
        // adapter.getCount() when real entries exist, or 0 when the sentinel is the only item.
        if (returnIndex(provinceList, selectedProvinceId) >= 0) {
            spProvince.setSelection(returnIndex(provinceList, selectedProvinceId));
        } else {
            spProvince.setSelection(provinceList.size() > 1 ? provinceAdapter.getCount() : 0);
        }
    }

    /**
     * Load district grouping data form realm DB. If achieve from province then sent proIndex
     * else proIndex=0 for just load all data.
     *
     * @param proIndex : parent id of child item
     */
    private void loadDistrictGroup(long proIndex) {
        openRealm();
        districtGroupingList.clear();
        List<Geography> districtGroupingTempList;
        // A positive id loads that parent's children through getParent; 0 loads every district
        // grouping. Example: province 5 selected gives getParent(realm, 5), while the initial call
        // from initView with 0L gives getDistrictGroup.
        if (proIndex > 0) {
            districtGroupingTempList = QueryHelper.getParent(realm, proIndex);
        } else {
            districtGroupingTempList = QueryHelper.getDistrictGroup(realm);
        }
        for (Geography temp : districtGroupingTempList) {
            districtGroupingList.add(new NameIdModel(temp.getId(), temp.getName()));
        }

        districtGroupingList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        districtGroupingAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, districtGroupingList);
        spDistrictGrouping.setAdapter(districtGroupingAdapter);
        // Before the dropdown can open, checks whether the parent province still shows the "please
        // select" text. If so, it alerts and returns true to consume the release, so the spinner
        // does not open.
        spDistrictGrouping.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (spProvince.getSelectedItem().toString().equals(getString(R.string.please_select_txt))) {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.please_select_province_txt), () -> {
                    });
                    return true;
                }
            }
            return false;
        });
        spDistrictGrouping.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            if (((NameIdModel) item).getId() != -1) {
                // Records the grouping and cascades to districts filtered by its id, keeping the
                // chain province → grouping → district in step.
                districtGroupingId = String.valueOf(districtGroupingList.get(position).getId());
                loadDistrictData(districtGroupingList.get(position).getId());
            } else {
                districtGroupingId = null;
            }
            selectedDistrictGroupingId = districtGroupingId != null ? Long.parseLong(districtGroupingId) : -1;
        }));
        // Same preselection rule as for provinces. A stored grouping is found only when it is
        // among the entries just loaded for the current parent.
        if (returnIndex(districtGroupingList, selectedDistrictGroupingId) >= 0) {
            spDistrictGrouping.setSelection(returnIndex(districtGroupingList, selectedDistrictGroupingId));
        } else {
            spDistrictGrouping.setSelection(districtGroupingList.size() > 1 ? districtGroupingAdapter.getCount() : 0);
        }

    }

    /**
     * Load district  data form realm DB. If achieve from district grouping then sent proIndex
     * else proIndex=0 for just load all data.
     *
     * @param proIndex : parent id of child item
     */
    private void loadDistrictData(long proIndex) {
        openRealm();
        districtList.clear();
        List<Geography> districtTempList;
        // A positive id restricts districts to children of the chosen district grouping; 0 loads
        // all districts.
        if (proIndex > 0) {
            districtTempList = QueryHelper.getParent(realm, proIndex);
        } else {
            districtTempList = QueryHelper.getDistricts(realm);
        }
        for (Geography temp : districtTempList) {
            districtList.add(new NameIdModel(temp.getId(), temp.getName()));
        }

        districtList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        districtAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, districtList);
        spdistrict.setAdapter(districtAdapter);
        // Blocks opening the district dropdown while the district grouping spinner still shows
        // "please select".
        spdistrict.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (spDistrictGrouping.getSelectedItem().toString().equals(getString(R.string.please_select_txt))) {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.please_select_district_group_txt), () -> {
                    });
                    return true;
                }
            }
            return false;
        });
        spdistrict.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            if (((NameIdModel) item).getId() != -1) {
                // Stores the district and loads the sectors under it.
                districtId = String.valueOf(districtList.get(position).getId());
                loadSectorData(districtList.get(position).getId());
            } else {
                districtId = null;
            }
            selectedDistrictId = districtId != null ? Long.parseLong(districtId) : -1;
        }));
        if (returnIndex(districtList, selectedDistrictId) >= 0) {
            spdistrict.setSelection(returnIndex(districtList, selectedDistrictId));
        } else {
            spdistrict.setSelection(districtList.size() > 1 ? districtAdapter.getCount() : 0);
        }

    }

    /**
     * Load sector data form realm DB. If achieve from district then sent proIndex
     * else proIndex=0 for just load all data.
     *
     * @param proIndex : parent id of child item
     */
    private void loadSectorData(long proIndex) {
        openRealm();
        sectorList.clear();
        List<Geography> sectorTempList = null;
        // A positive id restricts sectors to children of the chosen district; 0 loads all sectors.
        if (proIndex > 0) {
            sectorTempList = QueryHelper.getParent(realm, proIndex);
        } else {
            sectorTempList = QueryHelper.getSectors(realm);
        }

        for (Geography temp : sectorTempList) {
            sectorList.add(new NameIdModel(temp.getId(), temp.getName()));
        }

        sectorList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        sectorAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, sectorList);
        spSector.setAdapter(sectorAdapter);
        // Blocks opening the sector dropdown while the district spinner still shows "please
        // select".
        spSector.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (spdistrict.getSelectedItem().toString().equals(getString(R.string.please_select_txt))) {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.please_select_district_txt), () -> {
                    });
                    return true;
                }
            }
            return false;
        });
        spSector.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            if (((NameIdModel) item).getId() != -1) {
                // Stores the sector and loads the cells under it.
                sectorId = String.valueOf(sectorList.get(position).getId());
                loadCellData(sectorList.get(position).getId());
            } else {
                sectorId = null;
            }
            selectedSectorId = sectorId != null ? Long.parseLong(sectorId) : -1;
        }));
        if (returnIndex(sectorList, selectedSectorId) >= 0) {
            spSector.setSelection(returnIndex(sectorList, selectedSectorId));
        } else {
            spSector.setSelection(sectorList.size() > 1 ? sectorAdapter.getCount() : 0);
        }
    }

    /**
     * Load Cell data form realm DB. If achieve from sector then sent proIndex
     * else proIndex=0 for just load all data.
     *
     * @param proIndex : parent id of child item
     */

    private void loadCellData(long proIndex) {
        openRealm();
        cellList.clear();
        List<Geography> cellTempList = null;
        // A positive id restricts cells to children of the chosen sector; 0 loads all cells.
        if (proIndex > 0) {
            cellTempList = QueryHelper.getParent(realm, proIndex);
        } else {
            cellTempList = QueryHelper.getCell(realm);
        }

        for (Geography temp : cellTempList) {
            cellList.add(new NameIdModel(temp.getId(), temp.getName()));
        }

        cellList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        cellAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, cellList);
        spCell.setAdapter(cellAdapter);
        // Blocks opening the cell dropdown while the sector spinner still shows "please select".
        spCell.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (spSector.getSelectedItem().toString().equals(getString(R.string.please_select_txt))) {
                    dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.please_select_sector_txt), () -> {
                    });
                    return true;
                }
            }
            return false;
        });
        spCell.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            if (((NameIdModel) item).getId() != -1) {
                // Stores the cell and loads the villages under it.
                cellId = String.valueOf(cellList.get(position).getId());
                loadVillageData(cellList.get(position).getId());
            } else {
                cellId = null;
            }
            selectedCellId = cellId != null ? Long.parseLong(cellId) : -1;
        }));

        if (returnIndex(cellList, selectedCellId) >= 0) {
            spCell.setSelection(returnIndex(cellList, selectedCellId));
        } else {
            spCell.setSelection(cellList.size() > 1 ? cellAdapter.getCount() : 0);
        }
    }

    /**
     * Load Village data form realm DB. If achieve from cell then sent proIndex
     * else proIndex=0 for just load all data.
     *
     * @param proIndex : parent id of child item
     */
    private void loadVillageData(long proIndex) {
        openRealm();
        villageList.clear();
        List<Geography> villageTempList = null;
        // A positive id restricts villages to children of the chosen cell; 0 loads all villages.
        if (proIndex > 0) {
            villageTempList = QueryHelper.getParent(realm, proIndex);
        } else {
            villageTempList = QueryHelper.getVillage(realm);
        }
        for (Geography temp : villageTempList) {
            villageList.add(new NameIdModel(temp.getId(), temp.getName()));
        }

        villageList.add(new NameIdModel(-1, getString(R.string.please_select_txt)));
        villageAdapter = new NameIdListAdapter(getActivity(), R.layout.spinner_item_view,
                R.id.text1, villageList);
        spVillage.setAdapter(villageAdapter);
        // Blocks opening the village dropdown while the cell spinner still shows "please select".
        spVillage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (spCell.getSelectedItem().toString().equals(getString(R.string.please_select_txt))) {
                        dialogManager.showSimpleAlert(getString(R.string.alert), getString(R.string.please_select_cell_txt), () -> {
                        });
                        return true;
                    }
                }
                return false;
            }
        });
        spVillage.setOnItemSelectedListener(new OnItemSelectedListener((item, position) -> {
            // Village is the last level, so a selection only records its id and loads nothing
            // further.
            if (((NameIdModel) item).getId() != -1) {
                villageId = String.valueOf(villageList.get(position).getId());
            } else {
                villageId = null;
            }
            selectedVillageId = villageId != null ? Long.parseLong(villageId) : -1;
        }));

        // Same preselection rule as the other levels, against the villages loaded for the current
        // cell.
        if (returnIndex(villageList, selectedVillageId) >= 0) {
            spVillage.setSelection(returnIndex(villageList, selectedVillageId));
        } else {
            spVillage.setSelection(villageList.size() > 1 ? villageAdapter.getCount() : 0);
        }
    }

    @Override
    public void awake() {
        // Re-applies the screen title when the fragment becomes active again.
        setTitle();
    }

    private void setTitle() {
        setTitle(getString(R.string.household_survey));
    }

    @Override
    public void onDestroy() {
        // Closes the Realm only if this fragment opened it, then resets the fields so a later
        // openRealm starts fresh.
        if (ownsRealm && realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
            ownsRealm = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press; this screen handles none itself.
        return false;
    }

    @Override
    public void hide() {
    }

    @Override
    public void reload() {
    }

}
