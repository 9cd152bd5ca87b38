-- The firewall's system rule library, built into assets/firewall_sys_rules.db with
--   python3 -c "import sqlite3;c=sqlite3.connect('src/main/assets/firewall_sys_rules.db');c.executescript(open('src/main/assets-src/firewall_sys_rules.sql').read());c.commit()"
-- rules: categories; sptype 1 = service-number category, 2 = spam rule.
-- numbers: numbers of the library with their name and category. keywords: SMS body keywords of spam rules.
CREATE TABLE rules (id INTEGER PRIMARY KEY, name TEXT, desc TEXT, sptype INTEGER);
CREATE TABLE numbers (number TEXT PRIMARY KEY, name TEXT, rule_id INTEGER);
CREATE TABLE keywords (matcher TEXT, rule_id INTEGER);
INSERT INTO rules VALUES (1, 'Carrier', 'Messages from the phone company', 1);
INSERT INTO rules VALUES (2, 'Bank and card', 'Messages from banks and card companies', 1);
INSERT INTO rules VALUES (3, 'Shopping', 'Messages from shops and delivery services', 1);
INSERT INTO rules VALUES (4, 'Fraud', 'Fraud and phishing SMS', 2);
INSERT INTO rules VALUES (5, 'Advertising', 'Unsolicited advertising SMS', 2);
INSERT INTO numbers VALUES ('151', 'Carrier information', 1);
INSERT INTO numbers VALUES ('157', 'Carrier support', 1);
INSERT INTO numbers VALUES ('0120444113', 'Card support', 2);
INSERT INTO numbers VALUES ('0570000123', 'Delivery notice', 3);
INSERT INTO keywords VALUES ('当選', 4);
INSERT INTO keywords VALUES ('未払い料金', 4);
INSERT INTO keywords VALUES ('出会い', 5);
