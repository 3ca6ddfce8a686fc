-- Sample of the Russian numbering plan (area codes, number ranges, regions, operators, brands).
-- DatabaseHelper runs this script to make the "ru" database; statements end with ";" at a line's end.
CREATE TABLE ndc (_id INTEGER PRIMARY KEY, value TEXT NOT NULL);
CREATE TABLE brand (_id INTEGER PRIMARY KEY, value TEXT NOT NULL);
CREATE TABLE operator (_id INTEGER PRIMARY KEY, value TEXT NOT NULL, brand_id INTEGER);
CREATE TABLE region (_id INTEGER PRIMARY KEY, value TEXT NOT NULL, parent_id INTEGER);
CREATE TABLE number (_id INTEGER PRIMARY KEY, ndc_id INTEGER NOT NULL, ssn INTEGER NOT NULL, fsn INTEGER NOT NULL, region_id INTEGER NOT NULL, operator_id INTEGER NOT NULL);
INSERT INTO ndc (_id, value) VALUES (1, '343'), (2, '495'), (3, '499'), (4, '812'), (5, '900'), (6, '901'), (7, '903'), (8, '916'), (9, '921'), (10, '926');
INSERT INTO brand (_id, value) VALUES (1, 'МТС'), (2, 'МегаФон'), (3, 'Билайн'), (4, 'Tele2');
INSERT INTO operator (_id, value, brand_id) VALUES
 (1, 'ПАО "Мобильные ТелеСистемы"', 1),
 (2, 'ПАО "МегаФон"', 2),
 (3, 'ПАО "Вымпел-Коммуникации"', 3),
 (4, 'ООО "Т2 Мобайл"', 4),
 (5, 'ПАО "Ростелеком"', NULL);
INSERT INTO region (_id, value, parent_id) VALUES
 (1, 'Центральный федеральный округ', NULL),
 (2, 'Москва', NULL),
 (3, 'Московская обл.', 1),
 (4, 'Подольский р-н', 3),
 (5, 'Подольск', 4),
 (6, 'Санкт-Петербург', NULL),
 (7, 'Ленинградская обл.', NULL),
 (8, 'Гатчина', 7),
 (9, 'Свердловская обл.', NULL),
 (10, 'Екатеринбург', 9);
INSERT INTO number (_id, ndc_id, ssn, fsn, region_id, operator_id) VALUES
 (1, 1, 2000000, 2999999, 10, 5),
 (2, 2, 1000000, 3999999, 2, 5),
 (3, 3, 1000000, 1999999, 2, 5),
 (4, 4, 2000000, 2999999, 6, 5),
 (5, 5, 0, 999999, 10, 4),
 (6, 5, 1000000, 1999999, 5, 4),
 (7, 6, 4000000, 4999999, 8, 4),
 (8, 7, 0, 9999999, 2, 3),
 (9, 8, 1000000, 1999999, 2, 1),
 (10, 8, 2000000, 2999999, 3, 1),
 (11, 8, 3000000, 3099999, 5, 1),
 (12, 9, 0, 9999999, 6, 2),
 (13, 10, 0, 4999999, 2, 2),
 (14, 10, 5000000, 9999999, 3, 2);
