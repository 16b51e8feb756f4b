/*
 * Lets the user pick one city from the list handed in through newInstance, then reports the pick
 * on the EventBus. onViewCreated reads the list from the arguments, sorts it case-insensitively
 * and shows it in a single-choice ListView with the first row pre-checked. Each choice, including
 * that first one, is posted as OnChooseCitiesEvent, which this dialog receives itself in onEvent
 * to update cityName. The validate button then posts OnUpdateCity with that name and closes.
 * Registering in onCreate, before onViewCreated runs, is what lets the first posted choice reach
 * cityName.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnChooseCitiesEvent;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnUpdateCity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dialog de liste aprés saisie du code postale qui contient plusieurs villes.
 * <p>
 */

public class CitiesDialog extends BaseDialogFragment implements View.OnClickListener {

    public final static String TAG = CitiesDialog.class.getSimpleName();

    @BindView(R.id.dialog_cities_tv_choice_cities)
    TextView tvChoiceCities;
    @BindView(R.id.dialog_cities_btn_validate)
    Button btnValidate;
    /**
     * Current choice. It is written only by onEvent and read when validate is pressed.
     */
    private String cityName;

    /**
     * The cities travel in the fragment arguments under the key "cities", the same key
     * onViewCreated checks. A null or empty list makes the dialog dismiss itself.
     */
    public static CitiesDialog newInstance(ArrayList<String> cities) {
        CitiesDialog dialog = new CitiesDialog();
        Bundle data = new Bundle();
        data.putStringArrayList("cities", cities);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Unlike SelectedAddressDialog, this one can be cancelled with back, and in that case no
        // OnUpdateCity is posted.
        setCancelable(true);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; until this call EventBus keeps delivering
        // events to this dialog.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_cities, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnValidate.setOnClickListener(this);

        if (getArguments() != null && getArguments().containsKey("cities")) {
            final List<String> cities = getArguments().getStringArrayList("cities");
            if (cities != null && cities.size() > 0) {
                // Sorts the argument list in place before the adapter is built, so positions in
                // onItemClick match the displayed order. For example, ["lyon", "Annecy"] becomes
                // ["Annecy", "lyon"], and position 0 is Annecy.
                Collections.sort(cities, String.CASE_INSENSITIVE_ORDER); //On trie les noms de villes par ordre alphabétique.
                btnValidate.setVisibility(View.VISIBLE);
                tvChoiceCities.setVisibility(View.VISIBLE);
                ListView listView = view.findViewById(R.id.dialog_cities_lv_cities);
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.cell_choose_cities, cities);
                listView.setAdapter(arrayAdapter);
                listView.setVisibility(View.VISIBLE);
                // Pre-checks the first row and posts it at once, so cityName holds a value even if
                // the user validates without touching the list.
                listView.setItemChecked(0, true);
                EventBus.getDefault().post(new OnChooseCitiesEvent(cities.get(0)));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // Looks up the sorted list, the same one the adapter displays.
                        final String cityName = cities.get(position);
                        EventBus.getDefault().post(new OnChooseCitiesEvent(cityName));
                    }
                });
            } else {
                // Arguments exist but the list is null or empty, so there is nothing to choose and
                // the dialog closes.
                Log.e(TAG,"Found no cities.close pop-up.");
                dismiss();
            }
        } else {
            // No arguments, or no "cities" key, e.g. when the dialog was created without
            // newInstance.
            Log.e(TAG,"Unable to shwo a list of cities. Close pop-up");
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cities_btn_validate:
                // Posts whatever onEvent last stored; the ListView's checked item is not read
                // here.
                EventBus.getDefault().post(new OnUpdateCity(cityName));
                dismiss();
                break;
        }
    }


    /**
     * EventBus delivers OnChooseCitiesEvent here by method name because of the register call in
     * onCreate. While registered, the dialog also receives any such event posted on the default
     * bus by other code.
     */
    public void onEvent(OnChooseCitiesEvent event) {
        cityName = event.getCityName();
    }
}
