// Example: event statistics and superposed epoch analysis on made-up data, in an in-memory
// database made from the shipped schema. Run it as the README says.

System.setProperty("odi.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
var c = java.sql.DriverManager.getConnection(System.getProperty("odi.url"));
org.h2.tools.RunScript.execute(c, new java.io.InputStreamReader(
    zalrovio.dbt.Database.class.getResourceAsStream("odi.sql")));
// 2001-03-01 to 2001-03-20; high Kp and electron fluxes on the 10th and the 12th
c.createStatement().execute("INSERT INTO KpDB SELECT DATEADD(HOUR, 3 * X, TIMESTAMP '2001-03-01 00:00:00'),"
    + " CASE WHEN X / 8 IN (9, 11) THEN 5 + MOD(X, 3) ELSE 1 + MOD(X, 2) END FROM SYSTEM_RANGE(0, 159)");
c.createStatement().execute("INSERT INTO GOES08partDB (time, e06, e20)"
    + " SELECT DATEADD(MINUTE, 5 * X, TIMESTAMP '2001-03-01 00:00:00'),"
    + " CASE WHEN X / 288 IN (9, 11) THEN 1e6 ELSE 1e4 END, CASE WHEN X / 288 IN (9, 11) THEN 1e3 ELSE 10 END"
    + " FROM SYSTEM_RANGE(0, 5759)");

java.util.Date day(int date) {
    var cal = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
    cal.clear();
    cal.set(2001, java.util.Calendar.MARCH, date);
    return cal.getTime();
}
var events = new zalrovio.util.EventList(new java.util.Date[] {day(10), day(12)});
var nonEvents = new zalrovio.util.EventList(new java.util.Date[] {day(3), day(5), day(16)});

var kpLevel = new zalrovio.saam.SumKpLevel();
kpLevel.setEventList(events);
kpLevel.setNonEventList(nonEvents);
kpLevel.optimize();
System.out.println(kpLevel.getOptText());
kpLevel.calcStat();
System.out.println(kpLevel.getRunText());

var fluenceLevel = new zalrovio.saam.ElFluenceLevel();
fluenceLevel.setEventList(events);
fluenceLevel.setNonEventList(nonEvents);
fluenceLevel.optimize();
System.out.println(fluenceLevel.get06OptText());
System.out.println(fluenceLevel.get20OptText());
fluenceLevel.calcStat();
System.out.println(fluenceLevel.get06RunText());
System.out.println(fluenceLevel.get20RunText());

// Kp from one day before to two days after four dates; close the plot window to end
var sea = new zalrovio.saam.SEADataLocal(new java.util.Date[] {day(10), day(12), day(3), day(16)},
    -86400000L, 2 * 86400000L, "KpDB", 0, null);
var frame = new zalrovio.saam.SEAPlotFrame(sea.getTimeSeries());
frame.setVisible(true);
while (frame.isDisplayable()) Thread.sleep(200);
/exit
