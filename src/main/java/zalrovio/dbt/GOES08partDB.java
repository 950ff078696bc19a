package zalrovio.dbt;

/**
 * GOES-8 particle fluxes, 5 min samples. Field 6 is the >0.6 MeV and field 7 the >2 MeV electron
 * flux.
 */
public class GOES08partDB extends Database {

    GOES08partDB() {
        super("GOES08partDB");
    }//constructor

}//class GOES08partDB
