/*
 * Holds the in-memory data the local test backend answers from: seeded members "alice" (loyal,
 * with card, points and notifications) and "bob", plus fixed tables for offers, catalog, vehicles,
 * stations and stores. It also keeps maps of issued OTPs, tokens and device endpoints. Methods
 * that issue ids, OTPs or tokens, or look members up, are synchronized on the instance, and tests
 * read and change the public fields directly.
 */
package localbackend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in (stubs/): the state of the local back end that LocalBackend answers from: members with their
 * credentials, Cognito attributes, loyalty card and points, the OTPs it issues, the tokens it hands out,
 * the app versions it supports, static data, stores, click and collect settings and device endpoints.
 * Every answer of LocalBackend is computed from this state; calls that change it (register, set password,
 * change attributes...) change it here.
 */
public class BackendState {

    /** One member of the user pool and, when loyal, of the loyalty programme. */
    public static class Member {
        public String sub = UUID.randomUUID().toString();
        public String username;
        public String password;
        public String phoneCode = "230";
        public String phone;
        public String email;
        public String firstName;
        public String lastName;
        public String gender;
        public String birthday;
        public String city;
        /** The profession's code (professions below). */
        public String profession;
        /** Cognito's custom:status: Loyalty, NonLoyalty, LoyaltyFB, NonLoyaltyFB... */
        public String status;
        public String memberType = "";
        public String cardNumber = "";
        public double points;
        public String creationDate = "2024-01-15";
        public String pushArn = "";
        public String store = "";
        public String postalCode = "";
        /** The vehicle brand's and fuel type's ids, and the services picked (one code a row). */
        public String vehicleBrand = "", fuelType = "";
        public String[][] servicesTypes = {};
        /** SMS choice and marketing opt-ins (e-mail/SMS, own and partners'), as "true"/"false". */
        public String receiveSms = "true";
        public String optinEmailInternal = "true", optinEmailPartner = "false", optinSmsInternal = "true", optinSmsPartner = "false";
        public boolean inUserDb;
        public final List<String[]> pointsHistory = new ArrayList<>();
        /** The member's orders: id, date (yyyy-MM-dd), hour, points spent, then idCatalog/quantity pairs. */
        public final List<String[]> orders = new ArrayList<>();
        /** The member's vehicles, each as the app sends it (RegistrationNumber, BrandId, ModelId...) plus its id. */
        public final List<Map<String, String>> vehicles = new ArrayList<>();
        /** id, title, description, category, date (yyyy-MM-dd), status ("0" unread, "1" read), optionally time (HH:mm:ss). */
        public final List<String[]> notifications = new ArrayList<>();
        /** The member's quiz answers: notification id to the answer sent. */
        public final Map<String, String> quizAnswers = new LinkedHashMap<>();
        /** The member's lottery numbers: date drawn (yyyy-MM-dd), number. */
        public final List<String[]> lotteryNumbers = new ArrayList<>();

        public boolean isLoyal() {
            return status != null && status.startsWith("Loyalty");
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, Member> members = new LinkedHashMap<>();
    /** OTPs issued, by phone number (with its dial code, no "+"). */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** Access and refresh tokens handed out, to the user name they stand for. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Device token to the endpoint ARN created for it. */
    public final Map<String, String> endpoints = new LinkedHashMap<>();
    /**
     * Offers: id, title, summary, points, tags (comma-separated), locale, valid from, valid until (yyyy-MM-dd),
     * the locator stations where it applies and those excluded (comma-separated ids), its video id (or "").
     */
    public final String[][] offers = {
            {"OF1", "Free coffee", "A free coffee with any fuel purchase", "0", "dob,shop,mobile", "en", "2024-01-01", "2099-12-31", "MU001,MU002", "", ""},
            {"OF2", "Double points", "Double points on premium fuel", "0", "dob,fuel,mobile", "en", "2024-01-01", "2099-12-31", "MU001,MU002,MU003,MU004", "MU004", "VID2"},
            {"OF3", "Cafe offert", "Un cafe offert pour tout plein", "0", "dob,shop,mobile", "fr", "2024-01-01", "2099-12-31", "MU001", "", ""},
            {"OF4", "Winter wash", "Car wash at half price", "150", "dob,services", "en", "2023-06-01", "2023-08-31", "MU003", "", ""}};
    /** Survey invitations handed out: offer identifier to store identifier. */
    public final Map<String, String> invitations = new LinkedHashMap<>();
    /** Messages the members sent from the contact form: sender's user name, subject, body. */
    public final List<String[]> outbox = new ArrayList<>();
    /** The lowest app version that may run without updating; older versions are told to update. */
    public String minimumVersion = "1.2.4";
    public boolean clickToCollectEnabled = true;
    public boolean lotteryEnabled = true;
    /** The lottery's page content (generic content "E_Lottery"): description and image URL (none when empty). */
    public String lotteryDescription = "One lottery number for every 500 points earned in the month.";
    public String lotteryImage = "";
    /** The click & collect shop's web address. */
    public String clickToCollectUrl = "https://shop.example/click-and-collect";
    /** Payments asked for: order id to amount (cents), e-mail, form token, station id. */
    public final Map<String, String[]> payments = new LinkedHashMap<>();
    public boolean geofenceEnabled = false;
    /** When set, the loyalty API refuses customer updates with -503, the code that asks the app to sign in and send them again. */
    public boolean customerUpdateNeedsSignIn;
    public int geofenceRefreshMinutes = 15;
    private int nextCard = 1000;

    public final String[][] civilities = {{"1", "Mr"}, {"2", "Mrs"}, {"3", "Miss"}};
    public final String[][] vehicleBrands = {{"1", "Toyota"}, {"2", "Nissan"}, {"3", "Suzuki"}, {"4", "Kia"}};
    /** Rewards catalog: id, name, description, points, category id, category name, stock. */
    public final String[][] catalog = {
            {"1", "Car wash", "One full car wash", "300", "10", "Services", "50"},
            {"2", "Coffee", "A coffee at the station shop", "120", "20", "Shop", "200"},
            {"3", "Oil change voucher", "Oil change at a partner station", "900", "10", "Services", "20"},
            {"4", "Travel mug", "Insulated travel mug", "450", "20", "Shop", "35"}};
    /** Catalog categories: id, name, the type holding them (id, name). */
    public final String[][] catalogCategories = {{"10", "Services", "1", "Vouchers"}, {"20", "Shop", "2", "Gifts"}};
    private int nextOrder = 5001;

    /** Vehicle models: id, brand id, name. */
    public final String[][] vehicleModels = {{"11", "1", "Corolla"}, {"12", "1", "Yaris"}, {"21", "2", "Note"},
            {"22", "2", "X-Trail"}, {"31", "3", "Swift"}, {"41", "4", "Picanto"}};
    /** Lubricants: id, engine type, the model ids it is recommended for, name. */
    public final String[][] lubricants = {{"L1", "Petrol", "11,12,31", "Helix HX7 10W-40"}, {"L2", "Petrol", "21,41", "Helix Ultra 5W-40"},
            {"L3", "Diesel", "22", "Rimula R4 15W-40"}, {"L4", "Diesel", "", "Helix HX8 5W-30"}};
    private int nextVehicle = 1;
    public final String[][] memberTypes = {{"1", "Individual"}, {"2", "Taxi"}, {"3", "Business"}};
    /** Product families (id, label) and products (id, code, label, family id): the fuel family's are the fuel types. */
    public final String[][] productFamilies = {{"1", "Fuel"}, {"2", "Services"}};
    public final String[][] products = {{"1", "ULP", "Unleaded", "1"}, {"2", "DSL", "Diesel", "1"},
            {"3", "WASH", "Car wash", "2"}, {"4", "OIL", "Oil change", "2"}, {"5", "TYRE", "Tyre check", "2"}};
    public final String[] cities = {"Port Louis", "Curepipe", "Grand Baie", "Mahebourg"};
    public final String[][] professions = {{"1", "Engineer"}, {"2", "Teacher"}, {"3", "Driver"}};
    /** Reasons offered for deleting an account: id, name, template ("Others" asks for free text). */
    public final String[][] deleteReasons = {{"1", "I no longer use the app", "Option"},
            {"2", "I get too many messages", "Option"}, {"3", "Other reason", "Others"}};
    /** id, name, city, latitude, longitude, phone. */
    public final String[][] stores = {
            {"101", "Port Louis Caudan", "Port Louis", "-20.1609", "57.4989", "2101010"},
            {"102", "Curepipe Royal Road", "Curepipe", "-20.3163", "57.5259", "6702020"},
            {"103", "Grand Baie Coastal Road", "Grand Baie", "-20.0126", "57.5803", "2630303"}};

    /**
     * Stations of the locator: id, name, address, city, latitude, longitude, telephone, fuel codes and
     * amenity codes (comma-separated, the codes FacilityCodeMapper names).
     */
    public final String[][] stations = {
            {"MU001", "Caudan", "Caudan Waterfront", "Port Louis", "-20.1609", "57.4989", "2101010", "8,10", "1,5"},
            {"MU002", "Royal Road Curepipe", "Royal Road", "Curepipe", "-20.3163", "57.5259", "6702020", "10", "5"},
            {"MU003", "Grand Baie", "Coastal Road", "Grand Baie", "-20.0126", "57.5803", "2630303", "8", "1"},
            {"MU004", "Mahebourg", "Rue Shivananda", "Mahebourg", "-20.4081", "57.7000", "6313030", "8,10", "1,5,12"}};

    /** The S3 object store: bucket to its objects (key to bytes); the app keeps its vehicles' pictures in loyalty-vehicle-images. */
    public final Map<String, Map<String, byte[]>> buckets = new LinkedHashMap<>(Map.of("loyalty-vehicle-images", new LinkedHashMap<>()));

    public BackendState() {
        Member loyal = addMember("alice", "Passw0rd!", "57001122", "alice@example.com", "Alice", "Martin", "Loyalty");
        loyal.cardNumber = newCardNumber();
        loyal.points = 1250;
        loyal.memberType = "1";
        loyal.gender = "Mrs";
        loyal.birthday = "1990-04-12";
        loyal.city = "Port Louis";
        loyal.profession = "1";
        loyal.store = "101";
        loyal.pointsHistory.add(new String[]{"2024-02-01", "Fuel purchase", "250"});
        loyal.pointsHistory.add(new String[]{"2024-01-15", "Welcome bonus", "1000"});
        loyal.notifications.add(new String[]{"1", "Welcome", "Your card is ready to use.", "info", "2024-01-15", "1"});
        loyal.notifications.add(new String[]{"2", "Double points", "Double points on fuel this weekend.", "offer",
                "2024-02-02", "0", "18:45:00"});
        Member plain = addMember("bob", "Secret#42", "57003344", "bob@example.com", "Bob", "Lee", "NonLoyalty");
        plain.gender = "Mr";
        plain.city = "Curepipe";
    }

    public synchronized Member addMember(String username, String password, String phone, String email,
                                         String firstName, String lastName, String status) {
        Member m = new Member();
        m.username = username;
        m.password = password;
        m.phone = phone;
        m.email = email;
        m.firstName = firstName;
        m.lastName = lastName;
        m.status = status;
        members.put(username, m);
        return m;
    }

    public synchronized String newOrderId() {
        return String.valueOf(nextOrder++);
    }

    public synchronized String[] catalogItem(String id) {
        for (String[] item : catalog) {
            if (item[0].equals(id)) {
                return item;
            }
        }
        return null;
    }

    public synchronized String newVehicleId() {
        return "V" + nextVehicle++;
    }

    public synchronized String newCardNumber() {
        // EAN-13: twelve digits and their check digit.
        String digits = "230000" + String.format("%06d", nextCard++);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return digits + (10 - sum % 10) % 10;
    }

    /** Digits only, the dial code 230 in front when the number has none. */
    public static String fullPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("230") && digits.length() > 8 ? digits : "230" + digits;
    }

    public synchronized Member byPhone(String phone) {
        String wanted = fullPhone(phone);
        for (Member m : members.values()) {
            if (fullPhone(m.phone).equals(wanted)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member byEmail(String email) {
        for (Member m : members.values()) {
            if (m.email != null && m.email.equalsIgnoreCase(email)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member bySub(String sub) {
        for (Member m : members.values()) {
            if (m.sub.equals(sub)) {
                return m;
            }
        }
        return null;
    }

    /** The member a user name, phone number or e-mail names. */
    public synchronized Member find(String login) {
        if (login == null) {
            return null;
        }
        Member m = members.get(login);
        if (m == null && login.contains("@")) {
            m = byEmail(login);
        }
        return m != null ? m : byPhone(login);
    }

    /** Issues a new four-digit OTP (the app takes four digits) for the phone and keeps it until it is used. */
    public synchronized String issueOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10_000));
        otps.put(fullPhone(phone), otp);
        return otp;
    }

    /** A code of four digits (the change-of-number dialog has four boxes), replacing any pending one. */
    public synchronized String issueShortOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10_000));
        otps.put(fullPhone(phone), otp);
        return otp;
    }

    /** The last OTP issued for the phone, as the member's SMS would show it; null when none is pending. */
    public synchronized String pendingOtp(String phone) {
        return otps.get(fullPhone(phone));
    }

    /** True when the OTP is the one issued for the phone; a matching OTP is used up. */
    public synchronized boolean useOtp(String phone, String otp) {
        String key = fullPhone(phone);
        if (otp != null && otp.equals(otps.get(key))) {
            otps.remove(key);
            return true;
        }
        return false;
    }

    /**
     * A token in the form of a JWT (unsigned), naming the member and expiring after an hour, remembered
     * so that later calls can be matched to the member.
     */
    public synchronized String issueToken(Member m, String use) {
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"" + m.sub + "\",\"username\":\"" + m.username + "\",\"token_use\":\"" + use
                + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + ",\"jti\":\"" + UUID.randomUUID() + "\"}";
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String token = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
        tokens.put(token, m.username);
        return token;
    }

    /** Whether a call may go on with this access token: none sent, or one still held. */
    public synchronized boolean holds(String token) {
        return token == null || token.isEmpty() || tokens.containsKey(token);
    }

    public synchronized Member byToken(String token) {
        String username = token == null ? null : tokens.get(token);
        return username == null ? null : members.get(username);
    }

    /** Distance in kilometres between two positions (haversine). */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** -1, 0 or 1 as version a is lower than, equal to or higher than b ("1.10" above "1.9"). */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
