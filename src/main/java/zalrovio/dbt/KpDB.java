package zalrovio.dbt;

/**
 * The Kp index, 3 h samples. Field 0 is Kp.
 */
public class KpDB extends Database {

    KpDB() {
        super("KpDB");
    }//constructor

}//class KpDB
