// Stand-in for the app's backend: the in-memory store. Its persistent part is loaded from
// standin/seed.json (same field names); everything the app posts is kept here and read back.
package com.solvonex.mm.standin;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    // ---- geography and dictionaries
    public List<City> cities;
    public List<District> districts;
    public List<Board> boards;
    public List<Metro> metroLines;
    /** option tables of getHomePage.do by their JSON key (priceOption, cusLayout, ...) */
    public Map<String, List<Option>> options;
    /** code → label tables that are not search options (decoration, orientations) */
    public Map<String, Map<String, String>> labels;
    public List<Estate> estates;
    /** places of the Baidu place search that are not estates, by category (写字楼, 生活服务, ...) */
    public List<Poi> pois;
    public List<Article> articles;

    // ---- listings (one id space for new houses, second-hand houses and sell entrusts)
    public List<House> houses;

    // ---- people and their records
    public List<User> users;
    public Set<String> revokedTokens;
    public List<SmsCode> smsCodes;
    public List<Message> messages;
    public List<Contract> contracts;
    public List<PropertyQuery> properties;
    public List<Favourite> favourites;
    public List<Form> forms;
    public List<Tour> tours;
    public List<CallLog> callLogs;
    public List<Schedule> schedules;
    public List<BuyDelegation> buyDelegations;
    public List<Entrust> entrusts;
    public List<Upload> uploads;
    public List<Feedback> feedback;
    public List<Device> devices;
    public List<Report> reports;
    public List<Rating> ratings;
    public List<Wallet> wallets;
    public List<Withdrawal> withdrawals;
    public List<Place> places;
    public List<Map<String, Object>> unionPayOrders;

    /** last id handed out; every created record takes the next one */
    public int seq;

    static Store load() {
        try (Reader in = new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream("standin/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.complete();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("standin/seed.json", e);
        }
    }

    /** fills the lists the seed leaves out and the house fields that follow from the estate */
    private void complete() {
        if (options == null) options = new LinkedHashMap<>();
        if (labels == null) labels = new LinkedHashMap<>();
        if (revokedTokens == null) revokedTokens = new HashSet<>();
        try {
            for (java.lang.reflect.Field f : Store.class.getFields()) {
                if (f.getType() == List.class && f.get(this) == null) f.set(this, new ArrayList<>());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (House h : houses) {
            Estate e = estate(h.buildingId);
            if (e != null) fillFromEstate(h, e);
            if (h.pictures == null) h.pictures = new ArrayList<>();
            seq = Math.max(seq, h.id);
        }
        for (Estate e : estates) seq = Math.max(seq, e.id);
        for (User u : users) seq = Math.max(seq, u.id);
        seq = Math.max(seq, 1000);
    }

    void fillFromEstate(House h, Estate e) {
        if (h.buildingName == null) h.buildingName = e.name;
        if (h.address == null) h.address = e.address;
        if (h.boardId == 0) h.boardId = e.boardId;
        Board b = board(h.boardId);
        if (h.districtId == 0 && b != null) h.districtId = b.districtId;
        if (h.lat == 0) { h.lat = e.lat; h.lng = e.lng; }
    }

    int nextId() {
        return ++seq;
    }

    /**
     * The stand-in's own wall clock. Not System.currentTimeMillis(): inside a Robolectric sandbox
     * that call is redirected to the app's fake clock.
     */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    // ---- look-ups

    public City city(int id) {
        for (City c : cities) if (c.id == id) return c;
        return null;
    }

    public District district(int id) {
        for (District d : districts) if (d.id == id) return d;
        return null;
    }

    public Board board(int id) {
        for (Board b : boards) if (b.id == id) return b;
        return null;
    }

    public Estate estate(int id) {
        for (Estate e : estates) if (e.id == id) return e;
        return null;
    }

    public House house(int id) {
        for (House h : houses) if (h.id == id) return h;
        return null;
    }

    public House houseByRno(String rno) {
        for (House h : houses) if (h.rno.equals(rno)) return h;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByPhone(String phone, boolean agent) {
        for (User u : users) if (u.phone.equals(phone) && u.agent == agent) return u;
        return null;
    }

    /** the code most recently sent to a mobile (for tests that type it in) */
    public String lastCode(String mobile) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            if (smsCodes.get(i).mobile.equals(mobile)) return smsCodes.get(i).code;
        }
        return null;
    }

    String label(String table, Object code) {
        Map<String, String> t = labels.get(table);
        String s = t == null ? null : t.get(String.valueOf(code));
        return s == null ? "" : s;
    }

    Option option(String table, int code) {
        List<Option> list = options.get(table);
        if (list != null) for (Option o : list) if (o.code == code) return o;
        return null;
    }

    // ---- records

    public static class City {
        public int id;
        public String name, group;
        public double lat, lng;
    }

    public static class District {
        public int id, cityId;
        public String name;
        public double lat, lng;
    }

    /** 片区 */
    public static class Board {
        public int id, districtId, sort;
        public String name;
        public double lat, lng;
    }

    public static class Metro {
        public String code, name;
    }

    /** one row of a search-option table; min/max bound the value the code selects */
    public static class Option {
        public String name;
        public int code;
        public Double min, max;
    }

    /** 小区 / 楼盘 (buildingId) with its inventory building → unit → room */
    public static class Estate {
        public int id, boardId;
        public String name, address;
        public double lat, lng;
        public List<String> metro = new ArrayList<>();
        public List<Building> buildings = new ArrayList<>();
    }

    public static class Building {
        public String no;
        public List<Unit> units = new ArrayList<>();
    }

    public static class Unit {
        public String no;
        public List<String> rooms = new ArrayList<>();
    }

    public static class Poi {
        public int boardId;
        public String name, category, address;
        public double lat, lng;
    }

    public static class Article {
        public String id, title, thumb, url, addTime;
    }

    public static class House {
        public int id;
        /** 1 new house (楼盘), 0 second-hand */
        public int houseType;
        public String rno;
        public int buildingId, districtId, boardId;
        public String buildingName, address;
        public double lat, lng;
        /** "1" sale, "2" rent */
        public String trade = "1";
        /** "1" owner listing, "3" agent listing */
        public String launchType;
        public String label, feature;
        public int houseStatus;
        /** total price in 万 (new houses: from) */
        public double price;
        /** 元/㎡ (new houses: average); second-hand: computed from price and area when 0 */
        public double unitPrice;
        public double area;
        /** 元/月 for rentals */
        public double rent;
        public String layout;
        public int floor, totalFloor;
        /** property type code of the houseType option table */
        public int type;
        public int decoration, orientation;
        public String propertyRight;
        public int buildingYear;
        public int transferFee, marriedFee, deliveryFee;
        /** agent placed on the listing (0: none) */
        public int agentId;
        public String createPerson, ownerName, ownerPhone, comment;
        public List<String> pictures = new ArrayList<>();
        public long createtime;
        // new houses
        public String developer, managementCompany, travel, life, school, introduction, advisoryTel,
                discount, agencyFee;
        public long openDate, deliveryDate;
        public double floorAreaRatio, greeningRate, planArea, parkingRatio, managementFee;
        public int planHouseholds, agencyType;
        public List<FloorPlan> floorPlans = new ArrayList<>();
        public List<Commission> commissions = new ArrayList<>();
    }

    public static class FloorPlan {
        public long id;
        public String name, description, src, pos;
        public double area, price;
    }

    /** ecList row: JSON keys as the app names them */
    public static class Commission {
        public int id;
        public String commision_type, commision_amount, commision_date, expiration_date, tel, manager,
                ec_name, ec_discount;
        public long createtime;
    }

    /** customers, and agents (agent = true) */
    public static class User {
        public int id;
        public String phone, password, nickname, headimg, age;
        public int sex;
        public long createtime;
        public boolean agent;
        public int agencyNo;
        public String truename, shopno, shopName;
    }

    public static class SmsCode {
        public String msgid, mobile, code;
        public long expires;
        /** used: checked once; verified: checked by validator, and not yet used up by a sign-up */
        public boolean used, verified;
    }

    public static class Message {
        public int id, uid, messagetype, status;
        public String title, context;
        public long sendtime;
    }

    public static class Contract {
        public String cno;
        public int uid, houseId;
        public long createtime, signingDate;
        public List<Step> steps = new ArrayList<>();
    }

    public static class Step {
        public int id;
        public String comment, proDate;
        public long createtime;
    }

    public static class PropertyQuery {
        public int id, uid;
        public String sex, phone, address, qiuNo, propertyNo, propertyArea, poolArea, estateNo,
                estateUnitNo, floor, totalFloor, owner, innerArea, documentType, status;
        public long createtime;
    }

    public static class Favourite {
        public int id, uid, houseId;
        public long createtime;
    }

    /** transfer order (过户订单): status 1 paid, 2 unpaid */
    public static class Form {
        public int id, uid, houseId, status;
        public long createtime;
    }

    /** 看房团 sign-up */
    public static class Tour {
        public int uid, buildingId;
    }

    public static class CallLog {
        public String houseid;
        public int type;
    }

    /** appointment (预约单) of a customer, or a recommendation by an agent; recomNo: the agent */
    public static class Schedule {
        public int id, uid, recomNo, buildingId, status;
        public String rno, name, phone, sex, buildingName, date, time;
        public long createtime;
    }

    /** 买房委托; agentId is the agent who took it over (robCustomer.do) */
    public static class BuyDelegation {
        public int id, uid, agentId, urbanId, partAreaId;
        public String cno, name, phone, city, intentCity, intentUrban, intentPartArea, intentArea,
                intentLayout, intentType, comment, enteringShop;
        public double intentPrice, intentPrice2;
        public long createtime;
    }

    /** 卖房委托: the posted form as sent; its id is also the id of the house it implies */
    public static class Entrust {
        public int id, uid;
        public Map<String, String> form = new LinkedHashMap<>();
        public long createtime;
    }

    public static class Upload {
        public int id;
        public String name, contentType, path;
        public transient byte[] data;
    }

    public static class Feedback {
        public int uid;
        public String phone, content;
    }

    public static class Device {
        public String uuid, registrationId;
    }

    public static class Report {
        public String rno, comment;
    }

    /** a customer's rating of an agent: level 1 good / 2 middle / 3 bad, or five dimensions */
    public static class Rating {
        public int uid, agentId, level;
        public String orderId, dimension, val;
    }

    public static class Wallet {
        public int id, uid;
        public double amount;
        public String depositBank, bankAccountName, bankAccountNo, alipayAccountName, alipayAccountNo,
                alipayPhone;
        public long createtime, updatetime;
    }

    public static class Withdrawal {
        public double amount;
    }

    /** estate an agent looks after (维护) */
    public static class Place {
        public int id, uid, buildingId;
        public String contactName, contactPhone;
        public long createtime;
    }
}
