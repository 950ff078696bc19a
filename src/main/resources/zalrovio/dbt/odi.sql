-- Schema of the ODI database. All times are GMT.

-- Catalog of datasets: the dataset's table, its display name, sampling step in milliseconds.
CREATE TABLE dataset (
    name VARCHAR(64) PRIMARY KEY,
    label VARCHAR(128) NOT NULL UNIQUE,
    step BIGINT NOT NULL,
    description VARCHAR(1024)
);

-- Catalog of fields: position 0 is field 0; name is the column in the dataset's table.
CREATE TABLE field (
    dataset VARCHAR(64) NOT NULL REFERENCES dataset(name),
    position INT NOT NULL,
    name VARCHAR(64) NOT NULL,
    unit VARCHAR(64) NOT NULL,
    PRIMARY KEY (dataset, position)
);

-- One table per dataset: the sample time and one column per field, NULL for a missing value.
CREATE TABLE GOES08partDB (
    time TIMESTAMP PRIMARY KEY,
    p1 DOUBLE, p5 DOUBLE, p10 DOUBLE, p30 DOUBLE, p50 DOUBLE, p100 DOUBLE,
    e06 DOUBLE, e20 DOUBLE
);

CREATE TABLE KpDB (
    time TIMESTAMP PRIMARY KEY,
    kp DOUBLE
);

INSERT INTO dataset VALUES
    ('GOES08partDB', 'GOES-8 particle fluxes', 300000,
     'GOES-8 integral proton and electron fluxes, 5 min averages'),
    ('KpDB', 'Kp index', 10800000, 'Planetary 3 h geomagnetic activity index Kp');

INSERT INTO field VALUES
    ('GOES08partDB', 0, 'p1', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 1, 'p5', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 2, 'p10', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 3, 'p30', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 4, 'p50', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 5, 'p100', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 6, 'e06', 'cm^-2 s^-1 sr^-1'),
    ('GOES08partDB', 7, 'e20', 'cm^-2 s^-1 sr^-1'),
    ('KpDB', 0, 'kp', '');
